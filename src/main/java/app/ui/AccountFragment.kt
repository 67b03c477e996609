package app.ui

import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth

/**
 * The signed-in user's account page. ClickHandler(5) signs the user out of Google and Firebase
 * from it and opens the login screen; signingOut is set while that happens.
 */
class AccountFragment : Fragment() {
    var signingOut = false
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var auth: FirebaseAuth
}
