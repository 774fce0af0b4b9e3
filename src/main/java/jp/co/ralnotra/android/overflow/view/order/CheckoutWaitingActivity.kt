/*
 * Shows a waiting screen that counts down to a time passed in the launching intent, then lets the
 * user continue with the order. CheckoutWaitingVM holds the target DateTime and posts the
 * remaining seconds to a LiveData. The activity observes that value, shows minutes and seconds,
 * and schedules the next calculation one second later on a main-looper Handler until it reaches
 * zero. At zero the continue button is enabled. Continue returns RESULT_OK with an action extra,
 * cancel finishes without setting a result, and onDestroy clears pending ticks.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvenor.common.utils.SimpleVMProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCheckoutWaitingBinding
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import org.joda.time.DateTime
import org.joda.time.Seconds

class CheckoutWaitingActivity : BaseAppCompatActivity() {
    companion object {
        const val REQ_CODE = 100
        const val EX_CHECK_IN_START = "check_in_start"
        const val EX_ACTION = "action"
        const val ACTION_CONTINUE_WITH_ORDER = 1
    }

    private var viewModel: CheckoutWaitingVM? = null
    private val handler = Handler(Looper.getMainLooper())
    override fun getLayoutResId(): Int = R.layout.activity_checkout_waiting

    override fun initViews(binding: ViewDataBinding) {
        binding as ActivityCheckoutWaitingBinding
        binding.mcdToolBar.setTitle(R.string.check_block_title).hideIvLeftImage()
        viewModel = SimpleVMProvider(this).get(CheckoutWaitingVM::class.java)
        // The extra is read as minutes past midnight, with -1 when absent; for example 630 gives
        // 10:30. Only positive values set the clock and target, so a missing extra or 0 posts no
        // countdown value at all.
        val checkInStart = intent.getIntExtra(EX_CHECK_IN_START, -1)
        if (checkInStart > 0) {
            val hour = checkInStart / 60
            val min = checkInStart % 60
            binding.clock.hour = hour
            binding.clock.min = min
            binding.placeOrderHint.text =
                getString(R.string.we_are_currently_still_serving_breakfast, buildTimeStr(hour, min))
            // The target is today's date at that time; if it has already passed, the first
            // countdown is clamped to 0 and the button is enabled at once.
            viewModel?.endDateTime = DateTime().withTime(hour, min, 0, 0)
            viewModel?.calculateCountdown()
        }
        viewModel?.countdown?.observe(this) { countdown ->
            binding.min.text = (countdown / 60).toString()
            binding.sec.text = (countdown % 60).toString()
            // Each observed value schedules at most one further calculation, so the loop runs
            // about once per second and stops by itself once zero is reached.
            if (countdown <= 0) {
                binding.continueWithOrder.isEnabled = true
            } else {
                handler.postDelayed({ viewModel?.calculateCountdown() }, 1000)
            }
        }
        binding.continueWithOrder.setOnClickListener {
            val intent = Intent().apply {
                putExtra(EX_ACTION, ACTION_CONTINUE_WITH_ORDER)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.cancelOrder.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the loop does not keep calling the view model after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    private fun buildTimeStr(hour: Int, min: Int): String = "${doubleDigit(hour)}:${doubleDigit(min)}"

    /**
     * Pads single digits only, so 7 gives "07" while 12 or negative numbers are returned
     * unchanged.
     */
    private fun doubleDigit(number: Int): String {
        if (number in 0..9) {
            return "0$number"
        }
        return "${number}"
    }

    class CheckoutWaitingVM: ViewModel() {
        val countdown: MutableLiveData<Int> = MutableLiveData()
        var endDateTime: DateTime? = null
        fun calculateCountdown() {
            endDateTime?.apply {
                val now = DateTime()
                // secondsBetween(now, end) turns negative once the end time passes, and the clamp
                // keeps the value at 0. postValue is safe off the main thread, and the observer
                // receives the value on the main thread.
                countdown.postValue(Seconds.secondsBetween(now, this).seconds.coerceAtLeast(0))
            }
        }
    }
}
