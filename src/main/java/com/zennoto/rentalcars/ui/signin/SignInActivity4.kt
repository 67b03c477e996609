package com.zennoto.rentalcars.ui.signin

import com.zennoto.rentalcars.ui.login.LoginActivity

/**
 * The sign-in screen as the profile screen opens it after signing out: the login screen.
 */
class SignInActivity4 : LoginActivity()
