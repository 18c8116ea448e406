/*
 * Drives one AEPS or micro ATM transaction from start to finish on a single screen. onCreate reads
 * the two Parcelables and maps the service code onto Service. Then checkAgent, and for AEPS also
 * loadBanks, must succeed before agentReady unlocks the inputs. capture stores a record tied to
 * the typed number, proceed picks the server call from Service, and every server reply or failure
 * goes through returnResult, which ends the screen. The flags agentReady, busy and connected,
 * together with captured, are read by updateButtons to decide what the user may touch.
 */
package com.bridera.epmoney.epmoneylib.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bridera.epmoney.epmoneylib.R
import com.bridera.epmoney.epmoneylib.apihelper.ApiRepositoryImpl
import com.bridera.epmoney.epmoneylib.baseframework.base.BaseAcitivity
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest
import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.AgentAvailabilityCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.AtmTransactionRequest
import com.bridera.epmoney.epmoneylib.request_model.BankListRequest
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.MicroTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.SelectBankResponse
import com.bridera.epmoney.epmoneylib.response_model.TransactionData
import com.finopaytech.finosdk.device.CaptureDevice
import com.google.android.material.snackbar.Snackbar

/**
 * The module's transaction screen. The app starts it for a result with the Parcelables
 * "paisa_nikal_config" and "paisa_nikal_request". It checks the agent with the module's server,
 * lists the banks (AEPS), takes the customer's Aadhaar number and fingerprint (or, for micro ATM,
 * the card), runs the transaction the request's service code names, and returns the server's
 * reply as RESULT_OK: an AepsTransactionResponse under "aeps_response", or for micro ATM a
 * PaisaNikalTransactionResponse under "FINO_TRANSACTION_RESPONSE". Back or Cancel returns
 * RESULT_CANCELED.
 */
class IntermidiateActivity : BaseAcitivity() {

    /** The service codes the app sends, with the server call each one makes. */
    private enum class Service(val code: String, val title: Int, val atm: Boolean) {
        /**
         * Codes are matched as exact strings against the request's serviceCode, so "02" finds no
         * entry. The atm flag marks the two card-based services, which skip the bank list and send
         * the card record.
         */
        YBL_BALANCE("10", R.string.aeps_sdk_ybl_balance, false),
        YBL_WITHDRAWAL("11", R.string.aeps_sdk_ybl_withdrawal, false),
        ICICI_BALANCE("15", R.string.aeps_sdk_icici_balance, false),
        ICICI_WITHDRAWAL("16", R.string.aeps_sdk_icici_withdrawal, false),
        FINO_BALANCE("2", R.string.aeps_sdk_fino_balance, false),
        FINO_WITHDRAWAL("1", R.string.aeps_sdk_fino_withdrawal, false),
        ATM_BALANCE("4", R.string.aeps_sdk_atm_balance, true),
        ATM_WITHDRAWAL("3", R.string.aeps_sdk_atm_withdrawal, true)
    }

    private lateinit var config: PaisaNikalConfiguration
    private lateinit var request: PaisaNikalRequest
    private var service: Service? = null
    private val repository by lazy { ApiRepositoryImpl() }

    private lateinit var tvStatus: TextView
    private lateinit var tvCapture: TextView
    private lateinit var edtCustomerId: EditText
    private lateinit var spnBank: Spinner
    private lateinit var btnCapture: Button
    private lateinit var btnProceed: Button
    private lateinit var progress: ProgressBar

    private var banks: List<SelectBankResponse.Bank> = emptyList()
    /**
     * Set once the agent check, and for AEPS the bank list, has succeeded; until then
     * updateButtons keeps every input disabled.
     */
    private var agentReady = false
    /**
     * Starts true and then follows onNetworkStateChange; only the Proceed button depends on it.
     */
    private var connected = true
    /**
     * True while a server call is running; showProgress sets it and hideProgress clears it.
     */
    private var busy = false
    /** The fingerprint (PID) or card record, and the Aadhaar or card number it was taken for. */
    private var captured: String? = null
    private var capturedFor: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intermidiate)
        val extras = intent.extras
        val cfg = extras?.getParcelable<PaisaNikalConfiguration>(KEY_CONFIG)
        val req = extras?.getParcelable<PaisaNikalRequest>(KEY_REQUEST)
        // Without both extras there is nothing to run, so the screen ends as cancelled before any
        // view is bound.
        if (cfg == null || req == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        config = cfg
        request = req
        service = Service.values().firstOrNull { it.code == req.serviceCode }

        tvStatus = view(R.id.tvSdkStatus)
        tvCapture = view(R.id.tvSdkCapture)
        edtCustomerId = view(R.id.edtSdkCustomerId)
        spnBank = view(R.id.spnSdkBank)
        btnCapture = view(R.id.btnSdkCapture)
        btnProceed = view(R.id.btnSdkProceed)
        progress = view(R.id.pbSdk)
        view<TextView>(R.id.tvSdkOrder).text =
                getString(R.string.aeps_sdk_order, req.orderId, req.mobileNumber, req.amount)
        view<Button>(R.id.btnSdkCancel).setOnClickListener { onBackPressed() }

        val s = service
        // An unknown code, for example serviceCode "5", ends the screen at once through
        // returnResult with code 0. Because service is null, the reply goes back under
        // "aeps_response".
        if (s == null) {
            returnResult(0, getString(R.string.aeps_sdk_unknown_service, req.serviceCode), null)
            return
        }
        view<TextView>(R.id.tvSdkTitle).setText(s.title)
        // Card services reuse the same input for the card number and hide the bank picker, which
        // leaves the spinner without an adapter.
        if (s.atm) {
            edtCustomerId.setHint(R.string.aeps_sdk_card_hint)
            btnCapture.setText(R.string.aeps_sdk_read_card)
            view<View>(R.id.tvSdkBankLabel).visibility = View.GONE
            spnBank.visibility = View.GONE
        }
        edtCustomerId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // A capture belongs to the number it was taken for.
                if (captured != null && text.toString().trim() != capturedFor) {
                    captured = null
                    tvCapture.text = ""
                    updateButtons()
                }
            }
        })
        btnCapture.setOnClickListener { capture(s) }
        btnProceed.setOnClickListener { proceed(s) }
        // The agent check starts with the progress shown, so all inputs stay disabled until it
        // replies.
        checkAgent(s)
    }

    private fun checkAgent(s: Service) {
        showProgress()
        repository.apiCheckAgentAvailability(AgentAvailabilityCheckRequest(config.agentId, config.agentName,
                config.environment, request.checkSum, request.timeStemp, request.token), { response ->
            if (response.RESPCODE != AGENT_OK) {
                returnResult(response.RESPCODE, response.RESPMSG, null)
            } else {
                tvStatus.text = getString(R.string.aeps_sdk_agent_ok,
                        if (response.AGENT_NAME.isEmpty()) config.agentName else response.AGENT_NAME)
                // Micro ATM needs no bank, so it goes straight to the ready state.
                if (s.atm) agentReady() else loadBanks()
            }
        }, ::callFailed)
    }

    private fun loadBanks() {
        repository.apiGetListOfBank(BankListRequest(config.agentId, request.token), { response ->
            if (response.RESPCODE != AGENT_OK || response.DATA.isEmpty()) {
                returnResult(response.RESPCODE, response.RESPMSG, null)
            } else {
                banks = response.DATA
                // Bank.toString returns BANK_NAME, so the spinner shows names while the list keeps
                // each IIN for proceed.
                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, banks)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spnBank.adapter = adapter
                agentReady()
            }
        }, ::callFailed)
    }

    private fun agentReady() {
        agentReady = true
        hideProgress()
    }

    private fun capture(s: Service) {
        val id = edtCustomerId.text.toString().trim()
        if (s.atm) {
            // Card numbers must be 12 to 19 digits and Aadhaar numbers exactly 12. A failed check
            // marks the field and returns before any state changes.
            if (!id.matches(Regex("\\d{12,19}"))) {
                edtCustomerId.error = getString(R.string.aeps_sdk_invalid_card)
                return
            }
            captured = CaptureDevice.readCard(id)
            // Only the last four digits are shown, so 4111111111111111 appears as XXXX1111.
            tvCapture.text = getString(R.string.aeps_sdk_card_read, "XXXX" + id.takeLast(4))
        } else {
            if (!id.matches(Regex("\\d{12}"))) {
                edtCustomerId.error = getString(R.string.aeps_sdk_invalid_aadhaar)
                return
            }
            // A negative position means no bank is selected, which would leave the IIN empty in
            // proceed.
            if (spnBank.selectedItemPosition < 0) {
                showError(getString(R.string.aeps_sdk_pick_bank))
                return
            }
            captured = CaptureDevice.captureFingerprint(id)
            tvCapture.setText(R.string.aeps_sdk_finger_captured)
        }
        // Remembering the number lets the text watcher drop the capture once the field changes.
        capturedFor = id
        updateButtons()
    }

    private fun proceed(s: Service) {
        val record = captured ?: return
        showProgress()
        tvStatus.setText(R.string.aeps_sdk_processing)
        // For micro ATM the spinner has no selection, so getOrNull yields null and the IIN is sent
        // empty.
        val bankIin = banks.getOrNull(spnBank.selectedItemPosition)?.IIN ?: ""
        // Both bodies are built from the same values, and the when below sends only one of them:
        // the YBL and ICICI calls take aeps, and the Fino and micro ATM calls take fino.
        val aeps = AepsBalanceCheckRequest(config.agentId, request.orderId, request.serviceCode, request.amount,
                request.mobileNumber, capturedFor, bankIin, record, request.checkSum, request.timeStemp,
                request.token, request.latitude, request.longitude, request.imei)
        // In fino the captured record goes to cardData for micro ATM and to pidData for Fino AEPS.
        // The Aadhaar number is sent only for AEPS, and the typed card number itself is not sent.
        val fino = AtmTransactionRequest(config.agentId, request.orderId, request.serviceCode, request.amount,
                request.mobileNumber, if (s.atm) record else "", if (s.atm) "" else capturedFor, bankIin,
                if (s.atm) "" else record, request.checkSum, request.timeStemp, request.token,
                request.latitude, request.longitude, request.imei)
        val aepsDone: (AepsTransactionResponse) -> Unit = { returnResult(it.RESPCODE, it.RESPMSG, it.DATA) }
        val finoDone: (MicroTransactionResponse) -> Unit = { returnResult(it.RESPCODE, it.RESPMSG, it.DATA) }
        when (s) {
            Service.YBL_BALANCE -> repository.apiAepsBalanceCheckYbl(aeps, aepsDone, ::callFailed)
            Service.YBL_WITHDRAWAL -> repository.apiAepsCashWithdrawalYbl(aeps, aepsDone, ::callFailed)
            Service.ICICI_BALANCE -> repository.apiAepsBalanceCheck(aeps, aepsDone, ::callFailed)
            Service.ICICI_WITHDRAWAL -> repository.apiAepsCashWithdrawal(aeps, aepsDone, ::callFailed)
            Service.FINO_BALANCE -> repository.apiCheckFinoAepsBalance(fino, finoDone, ::callFailed)
            Service.FINO_WITHDRAWAL -> repository.apiCashWithdrawalFinoAeps(fino, finoDone, ::callFailed)
            Service.ATM_BALANCE -> repository.apiCheckAtmBalance(fino, finoDone, ::callFailed)
            Service.ATM_WITHDRAWAL -> repository.apiCashWithdrawalAtm(fino, finoDone, ::callFailed)
        }
    }

    private fun callFailed(error: Throwable) {
        // A transport failure becomes code 0 with the error text, or the exception's class name,
        // such as SocketTimeoutException, when it has no message.
        returnResult(0, getString(R.string.aeps_sdk_server_unreachable, error.message ?: error.javaClass.simpleName), null)
    }

    /**
     * Ends the screen with the server's reply in the shape the caller reads for this service
     * (the Fino AEPS replies go back as AEPS responses, like the other AEPS services).
     */
    private fun returnResult(code: Int, message: String, data: TransactionData?) {
        hideProgress()
        val result = Intent()
        // A null service, as in the unknown-code case, counts as AEPS here.
        if (service?.atm == true) {
            result.putExtra(KEY_MICRO_RESPONSE, PaisaNikalTransactionResponse(code, message, data))
        } else {
            result.putExtra(KEY_AEPS_RESPONSE, AepsTransactionResponse(code, message, data))
        }
        if (message.isNotEmpty()) showToast(message)
        // The result is RESULT_OK whatever the code, so the caller judges success from RESPCODE:
        // 300 for AEPS and 200 for micro ATM.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun updateButtons() {
        // Inputs are open only after the agent is ready and while no call runs; Proceed also needs
        // a network and a capture.
        val idle = agentReady && !busy
        edtCustomerId.isEnabled = idle
        spnBank.isEnabled = idle
        btnCapture.isEnabled = idle
        btnProceed.isEnabled = idle && connected && captured != null
    }

    /**
     * Throws if the layout lacks the id, so a missing view fails at once in onCreate.
     */
    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    override fun onDestroy() {
        // Asks the repository to cancel its outstanding calls before the screen is torn down.
        repository.cancelAll()
        super.onDestroy()
    }

    override fun showProgress() {
        busy = true
        progress.visibility = View.VISIBLE
        updateButtons()
    }

    override fun hideProgress() {
        // Returns while the views are unbound, so a call made before onCreate finds them does
        // nothing.
        if (!::progress.isInitialized) return
        busy = false
        progress.visibility = View.GONE
        updateButtons()
    }

    override fun showToast(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    override fun showSnackBar(message: String) {
        Snackbar.make(view<View>(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        tvStatus.text = message
        tvStatus.setTextColor(Color.RED)
    }

    override fun getViewActivity(): AppCompatActivity = this

    override fun onNetworkStateChange(isConnect: Boolean) {
        // The flag is kept even before the views exist, so the first updateButtons call sees the
        // current network state.
        connected = isConnect
        if (!::btnProceed.isInitialized) return
        if (!isConnect) showSnackBar(getString(R.string.aeps_sdk_no_network))
        updateButtons()
    }

    companion object {
        const val KEY_CONFIG = "paisa_nikal_config"
        const val KEY_REQUEST = "paisa_nikal_request"
        const val KEY_AEPS_RESPONSE = "aeps_response"
        const val KEY_MICRO_RESPONSE = "FINO_TRANSACTION_RESPONSE"
        /** The server's code for an agent that may transact and for a bank list. */
        private const val AGENT_OK = 200
    }
}
