package com.solvilor.deal;

import com.solvilor.global.CustomActivity;

/**
 * Screen of the Deal section, which is not part of this fragment: it only opens.
 */
public class PreIndex extends CustomActivity {
}
