/*
 * Keeps the phone's contact rows in contacts, loaded once permission allows, and shows filtered
 * copies of them through ContactListAdapter. Both a search submit and a row tap pass through
 * mobileOf, so only a number reduced to ten digits starting with 6 to 9 reaches openPlans. A typed
 * number that matches a stored contact is passed on with that contact's name.
 */
package com.calderia.mfplPay.recharge_services

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ItemContactListNewBinding
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.SelectRechargePlanActivity
import com.calderia.mfplPay.utils.toast

/**
 * Mobile recharge, step one: a number is typed into the search box (and submitted) or a contact row is tapped;
 * either opens SelectRechargePlanActivity with CONTACT_NAME and CONTACT_NUMBER. The home screen starts it
 * with MAIN_WALLET. The phone's contacts are listed once READ_CONTACTS is granted.
 */
class MobileRechargeActivity : AppCompatActivity(), ContactListAdapter.OnContactClickListener {
    private lateinit var binding: ItemContactListNewBinding
    private lateinit var adapter: ContactListAdapter
    /**
     * The full, unfiltered list. The adapter receives copies after loading, so filtering never
     * removes entries from it.
     */
    private val contacts = ArrayList<Pair<String, String>>()
    /**
     * The request code used to recognise this screen's permission reply in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CONTACTS = 102

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_recharge)
        // The search box and back button live in the included layout, bound here from its root
        // view.
        binding = ItemContactListNewBinding.bind(findViewById(R.id.include))
        adapter = ContactListAdapter(contacts, this)
        findViewById<RecyclerView>(R.id.rvContacts).adapter = adapter
        binding.ivBackBtn.setOnClickListener { onBackPressed() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val number = mobileOf(query.orEmpty())
                if (number == null) {
                    toast(getString(R.string.recharge_invalid_mobile))
                } else {
                    // Both sides are normalised before comparing, so a contact saved as "+91 90000
                    // 00000" matches a typed 9000000000.
                    val contact = contacts.firstOrNull { mobileOf(it.second) == number }
                    openPlans(contact?.first ?: getString(R.string.recharge_new_number), number)
                }
                // Returning true marks the submit as handled, so SearchView does nothing further
                // with it.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val text = newText.orEmpty()
                adapter.updateList(ArrayList(contacts.filter {
                    // Names match case-insensitively. Numbers match on their digits only, so
                    // typing 9000 finds "+91 90000 00000", while the query itself is compared as
                    // typed. An empty query matches every contact.
                    it.first.contains(text, ignoreCase = true) || it.second.filter(Char::isDigit).contains(text)
                }))
                return true
            }
        })
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACTS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull copes with an empty result array, as when the request is cancelled. If
        // permission is denied, the list stays empty but typed numbers still work.
        if (requestCode == REQUEST_CONTACTS && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        }
    }

    private fun loadContacts() {
        // Rows come from the phone-number table sorted by display name, so a contact with two
        // numbers gives two rows. A null cursor skips the loop.
        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns are read by their place in the projection, 0 for the name and 1 for the
                // number; nulls become empty strings.
                contacts.add(Pair(cursor.getString(0).orEmpty(), cursor.getString(1).orEmpty()))
            }
        }
        adapter.updateList(ArrayList(contacts))
    }

    /** The 10-digit mobile number in the text (spaces, dashes and a +91 or 0 prefix dropped), or null. */
    private fun mobileOf(text: String): String? {
        val digits = text.filter(Char::isDigit).takeLast(10)
        // For example, "+91 90000 00000" gives 919000000000, whose last ten digits, 9000000000,
        // match. "12345", or a number starting with 5, gives null.
        return if (digits.matches(Regex("[6-9]\\d{9}"))) digits else null
    }

    override fun onContactClick(name: String, number: String) {
        val mobile = mobileOf(number)
        if (mobile == null) {
            toast(getString(R.string.recharge_invalid_mobile))
        } else {
            openPlans(name, mobile)
        }
    }

    /**
     * Both extras are always set, and the number is always the normalised ten digits, never the
     * raw contact text.
     */
    private fun openPlans(name: String, number: String) {
        val intent = Intent(this, SelectRechargePlanActivity::class.java)
        intent.putExtra("CONTACT_NAME", name)
        intent.putExtra("CONTACT_NUMBER", number)
        startActivity(intent)
    }
}
