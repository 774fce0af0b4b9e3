/*
 * Runs the opt-in screen: the user toggles an agree card, can open the learn-more and terms pages,
 * and taps Get Started. That tap passes the card's selected state to MMROptInViewModel.optIn. The
 * view model reports back through the vmDidOptIn delegate method, which is wired up in
 * onViewCreated. vmDidOptIn then records tracking and fills the login bundle with result flags. It
 * posts a sticky MMRRegisterEvent followed by an AuthEvent that carries that bundle. The view
 * model must exist before setupUI runs, because the button listener reads it.
 */
package jp.co.ralnotra.android.view.login.Fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentMmrOptInBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.login.MMRRegisterEvent
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.home.UserCenterActivity
import jp.co.ralnotra.android.view.mmr.MMROptInViewModel
import jp.co.ralnotra.android.view.mmr.MMROptInViewModelDelegate
import org.greenrobot.eventbus.EventBus

class MmrOptInFragment : LoginBaseFragment(), MMROptInViewModelDelegate {

    // ViewBinding property
    private var binding: FragmentMmrOptInBinding? = null

    // ViewModel property
    private lateinit var viewModel: MMROptInViewModel

    /**
     * Bundle keys under which vmDidOptIn stores its result flags for whoever receives the
     * AuthEvent.
     */
    companion object {
        const val KEY_IS_AGREE = "isAgreeMMR"
        const val KEY_FROM_SETTINGS = "fromSettings"

        fun newInstance(): MmrOptInFragment {
            return MmrOptInFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field, so later steps use safe calls and skip their
        // work when it is null.
        binding = FragmentMmrOptInBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * ViewModelProvider calls the factory lambda only when no MMROptInViewModel is stored for this
     * fragment yet. The delegate is reassigned on every call, so a reused view model reports to
     * the current fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewModel with factory pattern
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { MMROptInViewModel(this) }
        ).get(MMROptInViewModel::class.java).also { it.delegate = this }

        // Setup UI
        binding?.let { setupUI(it) }
    }

    private fun setupUI(binding: FragmentMmrOptInBinding) {
        // Setup agree card selection
        binding.agreeCard.setOnClickListener {
            // Each tap flips the card's selected state. That state is the only record of agreement
            // and is read when Get Started is tapped.
            it.isSelected = !it.isSelected
        }

        // Setup start common view
        binding.startCommonView.updateLabelAlpha()

        // Setup learn more link
        val learnMoreText = binding.tvLearnMore.text
        val learnMoreSpannable = SpannableString(learnMoreText)
        // The underline covers the whole text, from index 0 up to its length. An 11-character
        // label gets the span [0, 11), and an empty label gets a zero-length span.
        learnMoreSpannable.setSpan(UnderlineSpan(), 0, learnMoreText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLearnMore.text = learnMoreSpannable

        binding.tvLearnMore.setOnClickListener {
            WebPageManager.openInnerBrowserTab(requireContext(), Endpoint.mmrLearnMore)
        }

        // Setup terms link
        val termsText = binding.tvTerms.text
        val termsSpannable = SpannableString(termsText)
        termsSpannable.setSpan(UnderlineSpan(), 0, termsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTerms.text = termsSpannable

        binding.tvTerms.setOnClickListener {
            WebPageManager.openRightCloseWebView(
                requireContext(),
                getString(R.string.setting_information_terms),
                Endpoint.mmrTerms
            ) {
                // Extra set on the launched intent, tagging the web page with the
                // terms-and-conditions screen type.
                putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_terms_and_condition.value)
            }
        }

        // Setup get started button
        binding.btnGetStarted.setOnClickListener {
            // Sends the card state at tap time; the result arrives later through vmDidOptIn.
            val isAgree = binding.agreeCard.isSelected
            viewModel.optIn(isAgree)
        }
    }

    /**
     * Returns true for every back press, reporting it as handled by this screen.
     */
    override fun onBackPressedSupport(): Boolean = true

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Records a page view each time the fragment becomes visible, not only when it is first
        // created.
        TrackUtil.mmrOptInPage(activity)
    }

    // MMROptInViewModelDelegate
    override fun vmDidOptIn(success: Boolean, optInStatus: OptInStatus?) {
        // Track Adjust SDK if successful
        if (success) {
            // The Adjust event is sent only on success, while the analytics call below runs for
            // both outcomes.
            AdjustTracker.trackMmrOptInAccountRegistration()
        }

        // Track MMR opt-in analytics
        TrackUtil.mmrOptIn(TrackUtil.EntryPoint.REGISTER, success)

        // Starts from the bundle returned by updateBundle and adds this screen's flags to it.
        val bundle = updateBundle()
        // True when UserCenterActivity is present in the lifecycle tracker; the value is stored
        // under KEY_FROM_SETTINGS.
        val fromSettings = DumbActivityLifecycleCallbacks.getInstance()
            .contains(UserCenterActivity::class.java)

        // Add result flags to bundle
        bundle.putBoolean(KEY_IS_AGREE, success)
        // KEY_IS_AGREE holds the success value passed in by the view model, so a failed opt-in is
        // stored as false.
        bundle.putBoolean(KEY_FROM_SETTINGS, fromSettings)

        // Post MMR register event and auth event
        EventBus.getDefault().postSticky(MMRRegisterEvent())
        // The sticky MMRRegisterEvent is posted first so it stays available to subscribers that
        // register later. The AuthEvent with id doMMR then carries the bundle.
        EventBus.getDefault().post(
            AuthEvent(
                AuthEvent.EventId.doMMR,
                AuthEvent.EventType.none,
                bundle,
                null
            )
        )
    }
}
