package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding2.SettingBindingBase
import app.flight.BaseFragment
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.setting.SettingViewModel

/**
 * The main screen's last tab: the settings list. A tapped row sets the view model's index.
 */
class SettingsFragment : BaseFragment(3) {

    lateinit var binding: SettingBindingBase

    val viewModel: SettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
