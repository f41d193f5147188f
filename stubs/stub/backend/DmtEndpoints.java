// Part of the stand-in for the app's backend server (not the real server).
// Serves money transfer (DMT): sender login or registration with OTP, banks, beneficiaries, account check and the transfer.
// Empty for now: its endpoints are written later, each registered here with server.route(path, form -> reply).
package stub.backend;

final class DmtEndpoints {
  private DmtEndpoints() {
  }

  static void register(BackendServer server) {
  }
}
