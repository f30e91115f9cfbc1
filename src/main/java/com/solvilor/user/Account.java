package com.solvilor.user;

import com.solvilor.global.CustomActivity;

/**
 * Screen of the User section, which is not part of this fragment: it only opens.
 */
public class Account extends CustomActivity {
}
