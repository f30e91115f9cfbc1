package com.solvilor.sale;

import com.solvilor.global.CustomActivity;

/**
 * Screen of the Sale section, which is not part of this fragment: it only opens.
 */
public class Main extends CustomActivity {
}
