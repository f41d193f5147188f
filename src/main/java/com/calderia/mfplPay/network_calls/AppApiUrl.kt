/*
 * Builds the full endpoint URLs the app's network calls use, as string constants that join a base
 * address with a fixed path. Three base strings come first. Each takes the JVM system property
 * mfplPay.server when it is set and a hardcoded fallback otherwise. Every other URL is
 * concatenated from one of these bases once, when the object is first initialized, so the bases
 * must be settled before anything reads this object.
 */
package com.calderia.mfplPay.network_calls

import com.calderia.mfplPay.utils.AppConstants

/**
 * Kotlin object properties initialize in declaration order on first access, so each constant holds
 * the base value that existed at that moment.
 */
object AppApiUrl : AppConstants {
    var BASE_URL = System.getProperty("mfplPay.server") ?: "https://api.portal-a.example"
    /**
     * Reads the same property as BASE_URL, so with the property set the two bases are equal, and
     * without it they fall back to the same string. Only BROWSE_PLANS, BROWSE_PLANS_DTH and
     * GETBILLDETAILS are built from it.
     */
    var OFFERS_URL = System.getProperty("mfplPay.server") ?: "https://api.portal-a.example"
    var IMAGE_URL = System.getProperty("mfplPay.server")?.plus("/images/") ?: "https://images.portal-b.example/"
    /**
     * Worked example: with no property set, this resolves to the BASE_URL fallback followed by
     * "/applogin/userLogin".
     */
    val LOGIN_BY_PASSWORD = BASE_URL + "/applogin/userLogin"
    val LOGIN_BY_PASSWORD_SIM = BASE_URL + "/applogin/userLoginsim"
    val CHECK_SIM_NUMBER = BASE_URL + "/applogin/checknumber"
    val REGISTER_USER = BASE_URL + "/applogin/registerenquiry"
    val GETFORGOTOTP = BASE_URL + "/applogin/getpassotp"
    val FORGOT_PASS = BASE_URL + "/applogin/forgetPass"
    val GET_AEPS_BALANCE = BASE_URL + "/appapi/aepsBalance"
    val GET_COMMON_HISTORY = BASE_URL + "/appapi/getcommonhistory"
    val GET_HISTORY_DATA = BASE_URL + "/appapi/gethistorydata"
    val GET_DASHBOARD = BASE_URL + "/appapi/dashboard"
    val GET_BALANCE = BASE_URL + "/appapi/walletBalance"
    val GET_PROFILE = BASE_URL + "/appapi/profile"
    val GET_OPERATORS = BASE_URL + "/appapi/getOperators"
    val CHECK_IF_SAME_RECHARGE = BASE_URL + "/appapi/checkIfSameRecharge"
    val VERIFY_PIN = BASE_URL + "/appapi/verifyPin"
    val VERIFY_OTP = BASE_URL + "/appapi/verifyOtp"
    val RECHARGE_HISTORY = BASE_URL + "/appapi/rechargeHistoryFromTo"
    val UPI_PRINT = BASE_URL + "/retailer/upireceipts/"
    val CHANGE_PIN = BASE_URL + "/appapi/changepin"
    val FUND_CREDIT = BASE_URL + "/appapi/viewcreditwallet"
    val FUND_DEBIT = BASE_URL + "/appapi/viewdebitwallet"
    val CHECKSAME_FUNDTRANSFER = BASE_URL + "/appapi/checkifsamefundtransfer"
    val LEDGER_REPORT = BASE_URL + "/appapi/ledgerfromto"
    val OWN_LEDGER = BASE_URL + "/appapi/ownledgerfromto"
    val COMMISION_REPORT_URL = BASE_URL + "/appapi/getCommissionSlab"
    /**
     * The plan lookups follow OFFERS_URL rather than BASE_URL, which matters only if one of the
     * two vars is reassigned before this object initializes.
     */
    val BROWSE_PLANS = OFFERS_URL + "/appapi/roffer"
    /**
     * Reads the property itself instead of using OFFERS_URL, so its fallback differs from the
     * other bases. That fallback ends in a script name, and "/appapi/roffernumber" is appended
     * after it as a further path segment.
     */
    val R_BROWSE_PLANS = (System.getProperty("mfplPay.server") ?: "https://plans.portal-c.example/index.php") + "/appapi/roffernumber"
    val BROWSE_PLANS_DTH = OFFERS_URL + "/appapi/Dthinfo"
    val RECHARGES = BASE_URL + "/appapi/checkoperator"
    val GETBILLDETAILS = OFFERS_URL + "/appapi/ElectricityInfo"
    val DISSPUTE_HISTORY = BASE_URL + "/appapi/disputehistory"


    val NEWUSER_URL = BASE_URL + "/appapi/create_retailer_api"
    val NEW_DISTRIBUTOR_URL = BASE_URL + "/appapi/create_distributor_api"
    val USER_LIST = BASE_URL + "/appapi/user_list"
    val GET_USER_ID = BASE_URL + "/appapi/getcusid"
    val FUND_TRANSFER = BASE_URL + "/appapi/direct_credit"
    val RAISE_DISPUTE = BASE_URL + "/appapi/submitdispute"
    val FUND_REQUEST_URL = BASE_URL + "/appapi/fundreq"
    val GET_SUPPORT = BASE_URL + "/appapi/support"
    val USER_DAYBOOK = BASE_URL + "/appapi/userdaybook"
    val UPDATE_WALLET = BASE_URL + "/appapi/add_wallet_balance"
    val GET_UPIDETAILS = BASE_URL + "/appapi/getupidetails"
    val LOGOUT_USER = BASE_URL + "/appapi/userlogout"
    val GETPINOTP = BASE_URL + "/appapi/getpinotp"
    val FORGETPIN = BASE_URL + "/appapi/forgetpin"
    val FUND_MYREQUEST = BASE_URL + "/appapi/viewmyfundreq"
    val USER_SEARCH = BASE_URL + "/appapi/user_list_byname_or_mobile"
    val CHANGE_PASWORD = BASE_URL + "/appapi/changepassword"

    val RECHARGE_HISTORY_BY_MOBILE = BASE_URL + "/appapi/rechargehistorybymobile"
    val RECHARGE_HISTORY_BY_DATE = BASE_URL + "/appapi/rechargehistorybydate"
    val GET_USER_CREDITS = BASE_URL + "/appapi/getusercredits"
    val GET_DIST = BASE_URL + "/appapi/getdislist"
    val ADD_CREDITS = BASE_URL + "/appapi/addusercredits"

    val BOOK_ORDER_API = BASE_URL + "/appapi/bookNotificationOrder"
    val FCM_TOKEN_API = BASE_URL + "/appapi/updatefcmtoken"
    val GET_PACKAGE = BASE_URL + "/appapi/getpackage"

    /**
     * The money-transfer endpoints share the "/dmt" prefix on BASE_URL. Some similar names point
     * at different paths, for example DMT_SENDOTP at "checkOtps" and DMT_SENDOTPT at "checkotpa".
     */
    val DMT_LOGIN = BASE_URL + "/dmt/verifySender"
    val DMT_EKYC = BASE_URL + "/dmt/ekyc"
    val DMT_SENDOTP = BASE_URL + "/dmt/checkOtps"
    val DMT_VIEW_BENIFICIARY_PAYTM = BASE_URL + "/dmt/getBeneeEko"
    val DMT_VIEW_BENIFICIARY = BASE_URL + "/dmt/getBeneficiarys"
    /**
     * Resolves to exactly the same address as DMT_VIEW_BENIFICIARY above.
     */
    val DMT_VIEW_BENIFICIARYS = BASE_URL + "/dmt/getBeneficiarys"

    val CHECK_ACCOUNT = BASE_URL + "/dmt/accountcheck"
    val DMT_REGISTER = BASE_URL + "/dmt/addSenderEko"
    val DMT_ADD_BENFICIARY = BASE_URL + "/dmt/addBeneeEko"
    val TWOFACTORS = BASE_URL + "/aeps/twofactor"
    val TWOFACTORSD = BASE_URL + "/aeps/twofactord"
    val AEPSF = BASE_URL + "/aeps/checkaepsfactor"
    val APF = BASE_URL + "/aeps/checkapfactor"
    val DELETE_RECIPIENT = BASE_URL + "/dmt/deleteBeneficiary"
    val DELETE_RECIPIENTB = BASE_URL + "/dmt/deleteexbene"
    val GET_CHARGE = BASE_URL + "/dmt/getCharge"

    val DMT_TRANSACTION = BASE_URL + "/dmt/moneyTransfer"
    val DMT_HISTORY = BASE_URL + "/dmt/getDmtHistory"
    val DMT_HISTORYX = BASE_URL + "/dmt/getexDmtHistory"
    val CHECK_STATUS = BASE_URL + "/dmt/checkStatus"
    val DMT_BANK_LIST = BASE_URL + "/dmt/getBankNames"
    /**
     * Resolves to the same address as CHECK_ACCOUNT.
     */
    val VERIFY_BANK = BASE_URL + "/dmt/accountcheck"
    val DMT_COMMISIONSLAB_URL = BASE_URL + "/dmt/dmt_commission_slab"
    val GET_AEPS_CHARGE = BASE_URL + "/aeps/getCharge"
    val AEPS_HISTORY = BASE_URL + "/aeps/aeps_history"
    val AEPS_LEDGER = BASE_URL + "/aeps/aeps_ledger"
    val OWN_AEPS_LEDGER = BASE_URL + "/aeps/ownaeps_ledger"

    val dmttwo = BASE_URL + "/dmt/dmttwo"
    val DMT_ADD_BENFICIARYT = BASE_URL + "/dmt/addbene"
    val DMT_REGISTERT = BASE_URL + "/dmt/addSenders"
    val DMT_SENDOTPT = BASE_URL + "/dmt/checkotpa"
    val DMT_SENDMONEYP = BASE_URL + "/dmt/partpayment"


    val AEPS_COMMISIONSLAB_URL = BASE_URL + "/aeps/aeps_commission_slab"
    val AEPS_BANK_LIST = BASE_URL + "/aeps/getbank"
    val DUMMY_PID = BASE_URL + "/aeps/getPidData"
    val AEPS_TRANSACTION = BASE_URL + "/aeps/aepsapi"
    val AEPS_PAYOUT = BASE_URL + "/aeps/submitPayout"
    val GET_PAYOUT_DETAILS = BASE_URL + "/aeps/getPayoutDetails"
    val AEPSPAYOUT_HISTORY = BASE_URL + "/aeps/payoutHistory"
    /**
     * Resolves to the same address as AEPS_HISTORY.
     */
    val AEPSCOMMISSION_HISTORY = BASE_URL + "/aeps/aeps_history"

    val MICRO_ATM_TRANSACTION = BASE_URL + "/aeps/submitMicroAtmResponse"
    val MICRO_ATM_LOGIN = BASE_URL + "/aeps/microAtmDetails"

    /**
     * This is the only constant under the "/rechargeapi" prefix. The other recharge lookups, such
     * as RECHARGES and RECHARGE_HISTORY, sit under "/appapi".
     */
    val RECHARGE = BASE_URL + "/rechargeapi/recharge"

    val ONBOARDING_API = BASE_URL + "/aeps/onboarding"
    val VALIDATE_EKYC_OTP = BASE_URL + "/aeps/validateekycotp"
    val RESEND_EKYC_OTP = BASE_URL + "/aeps/resendekycotp"
    val EKYC_SEND_OTP_API = BASE_URL + "/aeps/ekycsendotp"
    val EKYC_SUBMIT = BASE_URL + "/aeps/ekycsubmit"
    val STATE_LIST = BASE_URL + "/aeps/getstate"
    val COMPANY_TYPE_LIST = BASE_URL + "/aeps/getcompanytype"
    val SERVICE_STATE = BASE_URL + "/aeps/getservicestatus"

    val PANAPPLICATION = BASE_URL + "/appapi/panapplication"
    val PANREPORT = BASE_URL + "/appapi/nsdlpanreport"

    val EKO_ONBOARDINGA = BASE_URL + "/aeps/ekoonboarding"

    val EKO_CMS = BASE_URL + "/dmt/ekocms"


    /**
     * The bill-payment endpoints use the "/bbps" prefix, except BBPS_REPORT, which sits under
     * "/appapi".
     */
    val BBPS_GET_PARAMS = BASE_URL + "/bbps/getparams"
    val BBPS_STATE_LIST = BASE_URL + "/bbps/getstate"
    val BBPS_OP_LIST = BASE_URL + "/bbps/getservice"
    val BBPS_PBILL = BASE_URL + "/bbps/paybilleko"
    val BBPS_FBILL = BASE_URL + "/bbps/fetchbilleko"
    val BBPS_REPORT = BASE_URL + "/appapi/viewbbps"
    /**
     * Ends in "/", as UPI_PRINT and SPAY_PRINT do, so any text appended to it lands as the next
     * path segment and not as part of "dmtapp_print".
     */
    val DMT_PRINT = BASE_URL + "/retailer/dmtapp_print/"

    val DMT_MONEY_TRANSFER_PYTM = BASE_URL + "/dmt/moneyTransfersEko"
    val DELETE_RECIPIENT_PYTM = BASE_URL + "/dmt/deletebenes"

    /**
     * UPI_HISTORY in this group and SREPORT in the Scanpay group both end in "upireport", but they
     * sit under different prefixes and so are distinct addresses.
     */
    val UPI_VIEW_BENIFICIARYS = BASE_URL + "/UpiPayout/getBeneficiary"
    val DMT_ADD_UPI_BENFICIARYT = BASE_URL + "/UpiPayout/addbene"
    val UPILOGIN = BASE_URL + "/UpiPayout/upilogin"
    val DELETE_UPI_BENE = BASE_URL + "/UpiPayout/deleteupibene"
    val UPI_REGISTER = BASE_URL + "/UpiPayout/addSenders"
    val UPI_SENDMONE = BASE_URL + "/UpiPayout/moneytransferupi"
    val UPI_HISTORY = BASE_URL + "/UpiPayout/upireport"
    val BANK_DETAILS = BASE_URL + "/appapi/bank_details"

    val SGETMEMBER = BASE_URL + "/Scanpay/checkmember"
    val SADDMEMBER = BASE_URL + "/Scanpay/addsender"
    val STRANSACTION = BASE_URL + "/Scanpay/moneytransferscanpay"
    val SREPORT = BASE_URL + "/Scanpay/upireport"
    val SPAY_PRINT = BASE_URL + "/retailer/spayreceipts/"
}
