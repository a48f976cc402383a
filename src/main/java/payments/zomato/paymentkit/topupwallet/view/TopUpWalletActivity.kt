/*
 * Runs the wallet top-up screen. onCreate builds a payments helper and a "RECHARGE" network setup,
 * then binds the layout and creates a TopUpViewModel from the intent's wallet and recharge amount.
 * It then connects view-model LiveData to actions: payment details go to ConfirmPaymentObserver,
 * and a new order id starts makePayment with a PaymentCompletionCallback. Screens started for a
 * result report back through onActivityResult, matched by the companion's request codes. orderId
 * and paymentInstrument survive recreation through the saved-state bundle.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.reviewsFeed.feed.ui.fragment.ResultObserver
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardResultObserver
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.network.NetworkConfig
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.paymentszomato.utils.ServiceClientFactory
import payments.zomato.paymentkit.topupwallet.repository.TopUpRepository
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpViewModel
import payments.zomato.paymentkit.wallets.ZWallet

class TopUpWalletActivity : PaymentsBaseActivity() {

    /**
     * Set in onCreate before any observer is connected; ConfirmPaymentObserver and
     * onActivityResult call it through the activity.
     */
    lateinit var paymentsFunctions: PaymentsFunctions
    /**
     * Set from orderIdEvent or from saved state. The completion callback and the verification
     * result read it, so an order id must arrive before either runs, or the read throws.
     */
    lateinit var orderId: String
    /**
     * Filled from paymentMethodData or saved state, and read when a payment is processed or made.
     * Reading it before either has happened throws.
     */
    lateinit var paymentInstrument: PaymentInstrument

    /**
     * Assigned in onCreate; the callback classes reach the view model through this field.
     */
    lateinit var viewModel: TopUpViewModel

    /**
     * Repeats the network setup using GlobalConfig's global service type rather than the
     * "RECHARGE" type that onCreate uses.
     */
    fun initPaymentKit() {
        val serviceType = GlobalConfig.globalServiceType
        val countryId = GlobalConfig.globalCountryId
        val accessToken = GlobalConfig.globalAccessToken
        val accessTokenFetcher = GlobalConfig.globalAccessTokenFetcher
        ServiceClientFactory.create(GlobalConfig.environment).also { serviceClient ->
            NetworkConfig.setup(
                serviceType = serviceType,
                countryId = countryId,
                accessToken = accessToken,
                accessTokenFetcher = accessTokenFetcher,
                serviceClient = serviceClient,
                userAgent = GlobalConfig.userAgent(applicationContext),
                companyId = GlobalConfig.globalCompanyId,
                packageName = packageName,
            )
        }
    }

    /**
     * Only the three companion request codes are handled; results for any other code are passed to
     * super and otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PAYMENT_INSTRUMENT_SELECTION -> {
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK from instrument selection must carry data, or data!! throws.
                    val instrument = paymentsFunctions.parseInstrument(data!!)
                    viewModel.setPaymentInstrument(instrument)
                }
            }
            REQUEST_PAYMENT_VERIFICATION -> {
                if (resultCode == RESULT_OK) {
                    viewModel.fetchOrder(orderId)
                } else {
                    // A failed or cancelled verification sets screenState to 3 without refetching
                    // the order.
                    viewModel.screenState.value = 3
                }
            }
            REQUEST_PAYMENT_PROCESSING -> {
                if (resultCode == RESULT_OK) {
                    // Any result other than RESULT_OK leaves the view model untouched.
                    // ConfirmPaymentObserver has already reset addPaymentClicked.
                    viewModel.onPaymentSuccess()
                }
            }
        }
    }

    /**
     * The network setup is reapplied before super, so it happens before the activity finishes.
     */
    override fun onBackPressed() {
        initPaymentKit()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_top_up_wallet)
        setToolbarTitle(application.resources.getString(R.string.renamedrecharge_wallet))

        // Only keys written by onSaveInstanceState are restored; a missing key leaves its lateinit
        // field unset.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BUNDLE_ORDER_ID)) {
                orderId = savedInstanceState.getString(BUNDLE_ORDER_ID) as String
            }
            if (savedInstanceState.containsKey(BUNDLE_PAYMENT_INSTRUMENT)) {
                paymentInstrument =
                    savedInstanceState.getSerializable(BUNDLE_PAYMENT_INSTRUMENT) as PaymentInstrument
            }
        }

        paymentsFunctions = PaymentsFunctions(
            applicationContext,
            "RECHARGE",
            GlobalConfig.globalCountryId,
            GlobalConfig.globalAccessToken,
            GlobalConfig.globalAccessTokenFetcher,
            GlobalConfig.tracker,
            GlobalConfig.environment,
            companyId = GlobalConfig.globalCompanyId
        )

        // Sets the shared network config for "RECHARGE"; initPaymentKit sets it up again with the
        // global service type when back is pressed.
        NetworkConfig.setup(
            serviceType = "RECHARGE",
            countryId = GlobalConfig.globalCountryId,
            accessToken = GlobalConfig.globalAccessToken,
            accessTokenFetcher = GlobalConfig.globalAccessTokenFetcher,
            serviceClient = ServiceClientFactory.create(GlobalConfig.environment),
            userAgent = GlobalConfig.userAgent(applicationContext),
            companyId = GlobalConfig.globalCompanyId,
            packageName = packageName,
        )

        val binding = TopUpWalletBinding.bind(findViewById(R.id.container))
        binding.lifecycleOwner = this
        val payButton = binding.payButton
        payButton?.showLoader(false)
        // The click only sets addPaymentClicked to true; ConfirmPaymentObserver sets it back to
        // false after handling a true paymentDetails value.
        payButton.setOnClickListener { viewModel.addPaymentClicked.value = true }
        val repository = TopUpRepository(GlobalConfig.paymentMethodsApi)
        val extras = intent.extras
        // The launching intent must carry a ZWallet under "wallet"; if extras or the entry is
        // missing, the cast throws.
        val wallet = extras?.getSerializable("wallet") as ZWallet
        // The amount is rounded up to a whole number: 99.2 becomes 100. A missing extra gives
        // DEFAULT_VALUE, which is 0.
        val rechargeAmount =
            if (extras != null && extras.containsKey("recharge_amount")
            ) Math.ceil(extras.getDouble("recharge_amount"))
                .toInt() else DEFAULT_VALUE
        // ViewModelProvider runs this factory only when no TopUpViewModel exists yet in this
        // activity's store. After recreation the existing instance comes back, with the wallet and
        // amount it was first built with.
        viewModel =
            ViewModelProvider(
                this, ViewModelFactory {
                    TopUpViewModel(
                        repository,
                        wallet,
                        WalletPaymentCallback(this),
                        rechargeAmount
                    )
                }
            )[TopUpViewModel::class.java]
        binding.viewModel = viewModel

        viewModel.errorEvent.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Every walletsData emission fetches payment methods again.
        viewModel.walletsData.observe(this, Observer {
            viewModel.fetchPaymentMethods()
        })
        // A null emission keeps the previously chosen instrument.
        viewModel.paymentMethodData.observe(this, Observer {
            if (it != null) {
                paymentInstrument = it
            }
        })
        // While loaderState is true the whole window ignores touches; false or null clears the
        // flag.
        viewModel.loaderState.observe(this, Observer {
            if (it == true) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        })
        viewModel.paymentDetails.observe(this, ConfirmPaymentObserver(binding, this))
        // A null order id is ignored. orderId is stored before makePayment because
        // PaymentCompletionCallback and the verification result both read it. The amount is read
        // from the input field again at this moment.
        viewModel.orderIdEvent.observe(this, Observer { newOrderId ->
            newOrderId?.also {
                orderId = it
                val preOrderRequest = PreOrderPaymentRequest(binding.amountInput.editText?.text.toString())
                val postOrderRequest = PostOrderPaymentRequest(orderId, "", "")
                paymentsFunctions.makePayment(
                    this,
                    paymentInstrument,
                    model1 = preOrderRequest,
                    model2 = postOrderRequest,
                    completeCallback = PaymentCompletionCallback(
                        this
                    )
                )
            }
        })
        viewModel.resultLiveData.observe(this, GiftCardResultObserver(this, 5))
        viewModel.finishEvent.observe(this, ResultObserver(this, 6))
        viewModel.buttonText.observe(this, Observer {
            binding.buttonText = it
        })
        viewModel.toastEvent.observe(this, Observer {
            Toast.makeText(binding.root.context, it, Toast.LENGTH_LONG).show()
        })
        viewModel.dialogEvent.observe(this, Observer {
            AlertDialog.Builder(binding.root.context).setMessage(it).show()
        })
    }

    /**
     * The isInitialized checks skip fields never set, because reading an unset lateinit would
     * throw. onCreate reads the same keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (this::orderId.isInitialized) {
            outState.putString(BUNDLE_ORDER_ID, orderId)
        }
        if (this::paymentInstrument.isInitialized) {
            outState.putSerializable(BUNDLE_PAYMENT_INSTRUMENT, paymentInstrument)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Each code is distinct so that onActivityResult can tell the three launched flows apart.
         */
        const val REQUEST_PAYMENT_INSTRUMENT_SELECTION = 1
        const val REQUEST_PAYMENT_PROCESSING = 2
        const val REQUEST_PAYMENT_VERIFICATION = 3
        private const val BUNDLE_ORDER_ID = "order_id"
        private const val BUNDLE_PAYMENT_INSTRUMENT = "payment_instrument"
        /**
         * Recharge amount used when the intent has no "recharge_amount" extra.
         */
        private const val DEFAULT_VALUE = 0
    }
}
