package payments.zomato.paymentkit.banksv2

import androidx.appcompat.app.AppCompatActivity

/** The page that lists the banks to pay through; the picked bank goes back to its caller as the result. */
class BankOptionsActivity : AppCompatActivity()
