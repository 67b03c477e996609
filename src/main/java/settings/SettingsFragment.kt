package settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding2.SettingBindingBase
import app.flight.BaseFragment
import app.ui.clicks.ClickHandler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.about.AboutActivity4
import com.zennoto.rentalcars.ui.currency.CurrencyActivity4
import com.zennoto.rentalcars.ui.login.NotificationActivity
import com.zennoto.rentalcars.ui.region.RegionActivity4
import com.zennoto.rentalcars.ui.setting.EditProfileActivity
import com.zennoto.rentalcars.ui.setting.SettingViewModel
import com.zennoto.rentalcars.ui.signin.SignInActivity4

/**
 * The main screen's last tab: the settings list. A tapped row sets the view model's index, which
 * opens that row's screen.
 */
class SettingsFragment : BaseFragment(3) {

    lateinit var binding: SettingBindingBase

    val viewModel: SettingViewModel by viewModels()

    lateinit var auth: FirebaseAuth
    lateinit var googleSignInClient: GoogleSignInClient

    /** Set while signing out, which leaves the main screen for sign-in. */
    var signingOut = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        auth = FirebaseAuth.getInstance()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN)
        viewModel.index.observe(viewLifecycleOwner) { index ->
            if (index == null) return@observe
            val screen = when (index) {
                1 -> RegionActivity4::class.java
                2 -> CurrencyActivity4::class.java
                6 -> AboutActivity4::class.java
                7 -> NotificationActivity::class.java
                // The account row: the profile of the signed-in user, else sign-in.
                9 -> if (auth.currentUser != null) EditProfileActivity::class.java
                else SignInActivity4::class.java
                else -> null
            }
            // The sign-out row asks first, in a sheet whose tap signs out (ClickHandler 5).
            if (index == 8 && auth.currentUser != null) {
                val sheet = BottomSheetDialog(requireContext())
                val confirm = TextView(requireContext())
                confirm.setText(R.string.sign_out)
                confirm.setOnClickListener(ClickHandler(5, sheet, this))
                sheet.setContentView(confirm)
                sheet.show()
            }
            // Consumed, so a view made again later does not reopen the screen.
            viewModel.index.value = null
            screen?.let { startActivity(Intent(requireContext(), it)) }
        }
        return binding.root
    }
}
