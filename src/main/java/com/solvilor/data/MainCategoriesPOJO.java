package com.solvilor.data;

/**
 * A category of an alert's category list (DealAlertPOJO, SaleAlertPOJO). The sections that
 * fill it are not in this fragment, and nothing here reads a member of it.
 */
public class MainCategoriesPOJO {
}
