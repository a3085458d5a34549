package com.drameto.AppTheme;

/**
 * App-wide sizes (px). The home layout overwrites most of them (App_Home_Controller, App_Pro_Main,
 * Home_Bottom_Content, Home_Contain_Main); the starting values are those the same formulas give
 * for a 1280 x 800 landscape screen, and are what the simple and LJYZY homes keep.
 */
public class UILogic {
    /// controller height/21
    public static int longBarH = 38;
    /// longBarH*4/9, bar height in preview mode
    public static int previewH = 16;
    /// App_Pro_Main height*0.045
    public static int fullSubBarSize = 36;
    /// App_Pro_Main height*0.01
    public static int app_mini_space = 8;
    /// document list popup, App_Pro_Main height/2 and twice that
    public static int doc_popH = 400;
    public static int doc_popW = 800;
    /// tip popup, Home_Bottom_Content height/3 and twice that
    public static int tip_popH = 223;
    public static int tip_popW = 446;
    /// home left top bar, width/10 and height*home_left_topH_Ratio of Home_Bottom_Content
    public static int left_top_barW = 128;
    public static int left_top_barH = 201;
    /// single bar at the right of the home board
    public static int right_single_barW = 126;
    /// setup menu gap and button height (fixed)
    public static int setupSpace = 10;
    public static int setupBtnH = 57;

    /// share of the home bottom height taken by the left top bar
    public static float home_left_topH_Ratio = 0.3f;
    /// font size in preview mode (fits a previewH bar)
    public static float preFont = 10f;
}
