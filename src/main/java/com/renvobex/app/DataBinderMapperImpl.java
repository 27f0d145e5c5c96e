/*
 * Maps layout resources to their binding classes so the data binding library can build a
 * ViewDataBinding for an inflated view. getDataBinder turns an R.layout id into a dense internal
 * id through INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the root view, and hands the call to one
 * of three switch methods, one per block of fifty ids. Each case there compares the tag with one
 * exact string and then builds the matching BindingImpl class. getLayoutId works the other way,
 * from a tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric variable id into its name through InnerBrLookup. All four tables are static and filled
 * once, so an instance holds no state of its own. The 144 constants, both layout tables and the
 * switch cases must stay in step whenever a layout is added, renamed or removed.
 */
package com.renvobex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.databinding.ActivityBookAgainBindingImpl;
import com.renvobex.app.databinding.ActivityBookingBindingImpl;
import com.renvobex.app.databinding.ActivityBookingStatusUpdateBindingImpl;
import com.renvobex.app.databinding.ActivityCancelRedesignBindingImpl;
import com.renvobex.app.databinding.ActivityChangePaymentMethodBindingImpl;
import com.renvobex.app.databinding.ActivityGooglePinBindingImpl;
import com.renvobex.app.databinding.ActivityHomeBindingImpl;
import com.renvobex.app.databinding.ActivityInviteFriendCreditReceivedBindingImpl;
import com.renvobex.app.databinding.ActivityLeadServiceRedesignBindingImpl;
import com.renvobex.app.databinding.ActivityOnboardingBindingImpl;
import com.renvobex.app.databinding.ActivityQuoteDetailBindingImpl;
import com.renvobex.app.databinding.ActivityReferralBindingImpl;
import com.renvobex.app.databinding.ActivityReviewBindingImpl;
import com.renvobex.app.databinding.ActivityReviewRedesignBindingImpl;
import com.renvobex.app.databinding.ActivitySmilesConnectBindingImpl;
import com.renvobex.app.databinding.ActivitySoftBookingBindingImpl;
import com.renvobex.app.databinding.ActivitySplashBindingImpl;
import com.renvobex.app.databinding.ActivityWallet2point0BindingImpl;
import com.renvobex.app.databinding.AddNewAddressLayoutBindingImpl;
import com.renvobex.app.databinding.AgentOfflineActivityBindingImpl;
import com.renvobex.app.databinding.BookingDetailStatusLayoutBindingImpl;
import com.renvobex.app.databinding.BsRatingBookAgainBindingImpl;
import com.renvobex.app.databinding.BsSingleOptionBindingImpl;
import com.renvobex.app.databinding.ChatOptionsWaitMessageBindingImpl;
import com.renvobex.app.databinding.CiDotBindingImpl;
import com.renvobex.app.databinding.CreditCardUnselectableBindingImpl;
import com.renvobex.app.databinding.ElasticSearchActivityBindingImpl;
import com.renvobex.app.databinding.FragmentAccountBindingImpl;
import com.renvobex.app.databinding.FragmentAddCardBindingImpl;
import com.renvobex.app.databinding.FragmentBabysittingStep1BindingImpl;
import com.renvobex.app.databinding.FragmentBookAgainBaseBindingImpl;
import com.renvobex.app.databinding.FragmentBookingDetailNewDesignBindingImpl;
import com.renvobex.app.databinding.FragmentBookingDetailRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentBookingPaymentMethodBindingImpl;
import com.renvobex.app.databinding.FragmentBookingSelectAddressBindingImpl;
import com.renvobex.app.databinding.FragmentDateTimeLeadBindingImpl;
import com.renvobex.app.databinding.FragmentDateTimeRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentEditCCDialogBindingImpl;
import com.renvobex.app.databinding.FragmentGroupChannelListBindingImpl;
import com.renvobex.app.databinding.FragmentGroupChannelListRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentHomeCleaningRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentHomeRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentManageBookingBindingImpl;
import com.renvobex.app.databinding.FragmentMyJobsNewBindingImpl;
import com.renvobex.app.databinding.FragmentParentChatBindingImpl;
import com.renvobex.app.databinding.FragmentPaymentMethodBindingImpl;
import com.renvobex.app.databinding.FragmentRescheduleCompleteBindingImpl;
import com.renvobex.app.databinding.FragmentSavedAddressesRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentSeeAllServicesBindingImpl;
import com.renvobex.app.databinding.FragmentSelectAddressBindingImpl;
import com.renvobex.app.databinding.FragmentServiceLeadHandymanRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentSkuBaseBindingImpl;
import com.renvobex.app.databinding.FragmentStep1DoctorAtHomeBindingImpl;
import com.renvobex.app.databinding.FragmentStep1NurseAtHomeBindingImpl;
import com.renvobex.app.databinding.FragmentSubmitOfflineMessageBindingImpl;
import com.renvobex.app.databinding.FragmentSummaryQuotesRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentSummaryRedesignBindingImpl;
import com.renvobex.app.databinding.FragmentThankyouBindingImpl;
import com.renvobex.app.databinding.FragmentUiDateTimeManageBindingImpl;
import com.renvobex.app.databinding.FragmentUpcomingJobsBindingImpl;
import com.renvobex.app.databinding.FragmentWallet2point0BindingImpl;
import com.renvobex.app.databinding.ItemAddressBindingImpl;
import com.renvobex.app.databinding.ItemBookAgainHeadBindingImpl;
import com.renvobex.app.databinding.ItemBookAgainRedesignBindingImpl;
import com.renvobex.app.databinding.ItemBookingBindingImpl;
import com.renvobex.app.databinding.ItemChecklistBindingImpl;
import com.renvobex.app.databinding.ItemCreditCardsLayoutBindingImpl;
import com.renvobex.app.databinding.ItemCreditsLayoutBindingImpl;
import com.renvobex.app.databinding.ItemHeadServiceBindingImpl;
import com.renvobex.app.databinding.ItemHorizontalServicesBindingImpl;
import com.renvobex.app.databinding.ItemLayoutLoadingBindingImpl;
import com.renvobex.app.databinding.ItemLayoutNoDataBindingImpl;
import com.renvobex.app.databinding.ItemLayoutPrimaryColorTabsBindingImpl;
import com.renvobex.app.databinding.ItemLayoutServiceSingleDetailAndSelectionBindingImpl;
import com.renvobex.app.databinding.ItemLayoutTestJerksBindingImpl;
import com.renvobex.app.databinding.ItemLookingForMoreBindingImpl;
import com.renvobex.app.databinding.ItemNewPriceBreaksLayoutBindingImpl;
import com.renvobex.app.databinding.ItemNoInternetLayoutBindingImpl;
import com.renvobex.app.databinding.ItemOnBoardingBindingImpl;
import com.renvobex.app.databinding.ItemOtherServiceBindingImpl;
import com.renvobex.app.databinding.ItemPaymentBreakDownInfoBindingImpl;
import com.renvobex.app.databinding.ItemProfileBindingImpl;
import com.renvobex.app.databinding.ItemSavedAddressBindingImpl;
import com.renvobex.app.databinding.ItemSearchServicesChildBindingImpl;
import com.renvobex.app.databinding.ItemSearchServicesHeaderBindingImpl;
import com.renvobex.app.databinding.ItemServiceCategoryLayoutBindingImpl;
import com.renvobex.app.databinding.ItemSingleOptionBindingImpl;
import com.renvobex.app.databinding.ItemSomeErrorLayoutBindingImpl;
import com.renvobex.app.databinding.ItemSupportedHalfScreenBindingImpl;
import com.renvobex.app.databinding.ItemTopHeaderLayoutBindingImpl;
import com.renvobex.app.databinding.JCalendarDayItemBindingImpl;
import com.renvobex.app.databinding.JCalendarViewBindingImpl;
import com.renvobex.app.databinding.JRatingBarViewBindingImpl;
import com.renvobex.app.databinding.LayoutAboutServiceRedesignBindingImpl;
import com.renvobex.app.databinding.LayoutActiveWalletHeaderBindingImpl;
import com.renvobex.app.databinding.LayoutDateTomeBottomSheetBindingImpl;
import com.renvobex.app.databinding.LayoutExpiredCodeBindingImpl;
import com.renvobex.app.databinding.LayoutFreeWalletCreditsBindingImpl;
import com.renvobex.app.databinding.LayoutFrequencyBottomSheetBindingImpl;
import com.renvobex.app.databinding.LayoutGetPhoneNumberBindingImpl;
import com.renvobex.app.databinding.LayoutHoursBottomSheetBindingImpl;
import com.renvobex.app.databinding.LayoutInsuranceProvidersListBindingImpl;
import com.renvobex.app.databinding.LayoutItemExtraDetailBindingImpl;
import com.renvobex.app.databinding.LayoutItemFrequencyNewLayoutBindingImpl;
import com.renvobex.app.databinding.LayoutItemSkuSummaryBindingImpl;
import com.renvobex.app.databinding.LayoutListProfileItemBindingImpl;
import com.renvobex.app.databinding.LayoutMaterialsNeedBottomSheetBindingImpl;
import com.renvobex.app.databinding.LayoutMultipleServicesBottomSheetBindingImpl;
import com.renvobex.app.databinding.LayoutNullViewBindingImpl;
import com.renvobex.app.databinding.LayoutOtherSpecsItemBindingImpl;
import com.renvobex.app.databinding.LayoutPaymentMethodSheetBindingImpl;
import com.renvobex.app.databinding.LayoutPhotosSectionRedesignBindingImpl;
import com.renvobex.app.databinding.LayoutPriceBreakDownItemNewBindingImpl;
import com.renvobex.app.databinding.LayoutPriceSummarySheetBindingImpl;
import com.renvobex.app.databinding.LayoutPromoItemBindingImpl;
import com.renvobex.app.databinding.LayoutReadMoreDetailBindingImpl;
import com.renvobex.app.databinding.LayoutReviewOurBookingBindingImpl;
import com.renvobex.app.databinding.LayoutSingleItemLoadingBindingImpl;
import com.renvobex.app.databinding.LayoutSingleProfileDetailItemBindingImpl;
import com.renvobex.app.databinding.LayoutSkuHeaderItemBindingImpl;
import com.renvobex.app.databinding.LayoutSkuItemBindingImpl;
import com.renvobex.app.databinding.LayoutSkuListItemBindingImpl;
import com.renvobex.app.databinding.LayoutSkuListItemYesNoBindingImpl;
import com.renvobex.app.databinding.LayoutSmDayShowMoreItemBindingImpl;
import com.renvobex.app.databinding.LayoutSmLoadingBindingImpl;
import com.renvobex.app.databinding.LayoutSmToggleItemBindingImpl;
import com.renvobex.app.databinding.LayoutSmToggleRegBindingImpl;
import com.renvobex.app.databinding.LayoutSpecialInstructionsItemBindingImpl;
import com.renvobex.app.databinding.LayoutThemeToastBindingImpl;
import com.renvobex.app.databinding.LayoutTimeSlotsHalfItemBindingImpl;
import com.renvobex.app.databinding.LayoutTimeSlotsItemBindingImpl;
import com.renvobex.app.databinding.LayoutUsedCodesBindingImpl;
import com.renvobex.app.databinding.ManageBookingItemBindingImpl;
import com.renvobex.app.databinding.MultipleDaysItemFullFormBindingImpl;
import com.renvobex.app.databinding.NoEmergencyUseAlertBindingImpl;
import com.renvobex.app.databinding.NoJobsListItemBindingImpl;
import com.renvobex.app.databinding.PetGroomingSkuItemBindingImpl;
import com.renvobex.app.databinding.ProfileDetailFragmentBindingImpl;
import com.renvobex.app.databinding.RedeemSmilePtsSheetBindingImpl;
import com.renvobex.app.databinding.SkuSingleItemDetailBindingImpl;
import com.renvobex.app.databinding.SmilesAboutBindingImpl;
import com.renvobex.app.databinding.SmilesSuccessBindingImpl;
import com.renvobex.app.databinding.WalletCreditSheetBindingImpl;
import com.renvobex.app.databinding.WalletMessageSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so it can be handed to the binding framework. It declares
 * no constructor and no instance fields, so every instance behaves the same and reads the same
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 144 with no gaps, one per bound layout. Zero is not used, and that
   * matters because SparseIntArray.get returns 0 for a missing key: getDataBinder treats any
   * result that is not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBOOKAGAIN = 1;

  /**
   * The value of a constant, not its place in this list, decides which internalGetViewDataBinding
   * method must hold its case. An id is served by the method whose block of fifty contains it, so
   * renumbering a constant without moving its case leads to a method that returns null.
   */
  private static final int LAYOUT_ACTIVITYBOOKING = 2;

  private static final int LAYOUT_ACTIVITYBOOKINGSTATUSUPDATE = 3;

  private static final int LAYOUT_ACTIVITYCANCELREDESIGN = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPAYMENTMETHOD = 5;

  private static final int LAYOUT_ACTIVITYGOOGLEPIN = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDCREDITRECEIVED = 8;

  private static final int LAYOUT_ACTIVITYLEADSERVICEREDESIGN = 9;

  private static final int LAYOUT_ACTIVITYONBOARDING = 10;

  private static final int LAYOUT_ACTIVITYQUOTEDETAIL = 11;

  private static final int LAYOUT_ACTIVITYREFERRAL = 12;

  private static final int LAYOUT_ACTIVITYREVIEW = 13;

  private static final int LAYOUT_ACTIVITYREVIEWREDESIGN = 14;

  private static final int LAYOUT_ACTIVITYSMILESCONNECT = 15;

  private static final int LAYOUT_ACTIVITYSOFTBOOKING = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  /**
   * The tag checked for id 18 is "layout/activity_wallet2point0_0", with no underscore before
   * 2point0. The fragment layout at id 61 is spelled fragment_wallet_2point0 with one, so copying
   * a tag between the two cases would make the check fail.
   */
  private static final int LAYOUT_ACTIVITYWALLET2POINT0 = 18;

  private static final int LAYOUT_ADDNEWADDRESSLAYOUT = 19;

  private static final int LAYOUT_AGENTOFFLINEACTIVITY = 20;

  private static final int LAYOUT_BOOKINGDETAILSTATUSLAYOUT = 21;

  private static final int LAYOUT_BSRATINGBOOKAGAIN = 22;

  private static final int LAYOUT_BSSINGLEOPTION = 23;

  private static final int LAYOUT_CHATOPTIONSWAITMESSAGE = 24;

  /**
   * Like every constant here, the name is the layout name with underscores removed and
   * upper-cased, so ci_dot becomes LAYOUT_CIDOT and the binding class becomes CiDotBindingImpl.
   */
  private static final int LAYOUT_CIDOT = 25;

  private static final int LAYOUT_CREDITCARDUNSELECTABLE = 26;

  private static final int LAYOUT_ELASTICSEARCHACTIVITY = 27;

  private static final int LAYOUT_FRAGMENTACCOUNT = 28;

  private static final int LAYOUT_FRAGMENTADDCARD = 29;

  private static final int LAYOUT_FRAGMENTBABYSITTINGSTEP1 = 30;

  private static final int LAYOUT_FRAGMENTBOOKAGAINBASE = 31;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILNEWDESIGN = 32;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILREDESIGN = 33;

  private static final int LAYOUT_FRAGMENTBOOKINGPAYMENTMETHOD = 34;

  private static final int LAYOUT_FRAGMENTBOOKINGSELECTADDRESS = 35;

  private static final int LAYOUT_FRAGMENTDATETIMELEAD = 36;

  private static final int LAYOUT_FRAGMENTDATETIMEREDESIGN = 37;

  /**
   * The constant drops the underscores of fragment_edit_c_c_dialog, so the layout name cannot be
   * recovered from it. Only the tag string in the matching case,
   * "layout/fragment_edit_c_c_dialog_0", gives the exact spelling that must match the view.
   */
  private static final int LAYOUT_FRAGMENTEDITCCDIALOG = 38;

  private static final int LAYOUT_FRAGMENTGROUPCHANNELLIST = 39;

  private static final int LAYOUT_FRAGMENTGROUPCHANNELLISTREDESIGN = 40;

  private static final int LAYOUT_FRAGMENTHOMECLEANINGREDESIGN = 41;

  private static final int LAYOUT_FRAGMENTHOMEREDESIGN = 42;

  private static final int LAYOUT_FRAGMENTMANAGEBOOKING = 43;

  private static final int LAYOUT_FRAGMENTMYJOBSNEW = 44;

  private static final int LAYOUT_FRAGMENTPARENTCHAT = 45;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 46;

  private static final int LAYOUT_FRAGMENTRESCHEDULECOMPLETE = 47;

  private static final int LAYOUT_FRAGMENTSAVEDADDRESSESREDESIGN = 48;

  private static final int LAYOUT_FRAGMENTSEEALLSERVICES = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 49 / 50 = 0, so its case must live in
   * internalGetViewDataBinding0 together with ids 1 to 49.
   */
  private static final int LAYOUT_FRAGMENTSELECTADDRESS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, which sends it to internalGetViewDataBinding1
   * even though it follows fragment_select_address directly in the list.
   */
  private static final int LAYOUT_FRAGMENTSERVICELEADHANDYMANREDESIGN = 51;

  private static final int LAYOUT_FRAGMENTSKUBASE = 52;

  private static final int LAYOUT_FRAGMENTSTEP1DOCTORATHOME = 53;

  private static final int LAYOUT_FRAGMENTSTEP1NURSEATHOME = 54;

  private static final int LAYOUT_FRAGMENTSUBMITOFFLINEMESSAGE = 55;

  private static final int LAYOUT_FRAGMENTSUMMARYQUOTESREDESIGN = 56;

  private static final int LAYOUT_FRAGMENTSUMMARYREDESIGN = 57;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 58;

  private static final int LAYOUT_FRAGMENTUIDATETIMEMANAGE = 59;

  private static final int LAYOUT_FRAGMENTUPCOMINGJOBS = 60;

  /**
   * Id 61 belongs to fragment_wallet_2point0, a different layout from activity_wallet2point0 at
   * 18, with its own tag and its own FragmentWallet2point0BindingImpl class.
   */
  private static final int LAYOUT_FRAGMENTWALLET2POINT0 = 61;

  private static final int LAYOUT_ITEMADDRESS = 62;

  private static final int LAYOUT_ITEMBOOKAGAINHEAD = 63;

  private static final int LAYOUT_ITEMBOOKAGAINREDESIGN = 64;

  private static final int LAYOUT_ITEMBOOKING = 65;

  private static final int LAYOUT_ITEMCHECKLIST = 66;

  private static final int LAYOUT_ITEMCREDITCARDSLAYOUT = 67;

  private static final int LAYOUT_ITEMCREDITSLAYOUT = 68;

  private static final int LAYOUT_ITEMHEADSERVICE = 69;

  private static final int LAYOUT_ITEMHORIZONTALSERVICES = 70;

  private static final int LAYOUT_ITEMLAYOUTLOADING = 71;

  private static final int LAYOUT_ITEMLAYOUTNODATA = 72;

  private static final int LAYOUT_ITEMLAYOUTPRIMARYCOLORTABS = 73;

  private static final int LAYOUT_ITEMLAYOUTSERVICESINGLEDETAILANDSELECTION = 74;

  private static final int LAYOUT_ITEMLAYOUTTESTJERKS = 75;

  private static final int LAYOUT_ITEMLOOKINGFORMORE = 76;

  private static final int LAYOUT_ITEMNEWPRICEBREAKSLAYOUT = 77;

  private static final int LAYOUT_ITEMNOINTERNETLAYOUT = 78;

  private static final int LAYOUT_ITEMONBOARDING = 79;

  private static final int LAYOUT_ITEMOTHERSERVICE = 80;

  private static final int LAYOUT_ITEMPAYMENTBREAKDOWNINFO = 81;

  private static final int LAYOUT_ITEMPROFILE = 82;

  private static final int LAYOUT_ITEMSAVEDADDRESS = 83;

  private static final int LAYOUT_ITEMSEARCHSERVICESCHILD = 84;

  private static final int LAYOUT_ITEMSEARCHSERVICESHEADER = 85;

  private static final int LAYOUT_ITEMSERVICECATEGORYLAYOUT = 86;

  private static final int LAYOUT_ITEMSINGLEOPTION = 87;

  private static final int LAYOUT_ITEMSOMEERRORLAYOUT = 88;

  private static final int LAYOUT_ITEMSUPPORTEDHALFSCREEN = 89;

  private static final int LAYOUT_ITEMTOPHEADERLAYOUT = 90;

  private static final int LAYOUT_JCALENDARDAYITEM = 91;

  private static final int LAYOUT_JCALENDARVIEW = 92;

  private static final int LAYOUT_JRATINGBARVIEW = 93;

  private static final int LAYOUT_LAYOUTABOUTSERVICEREDESIGN = 94;

  private static final int LAYOUT_LAYOUTACTIVEWALLETHEADER = 95;

  private static final int LAYOUT_LAYOUTDATETOMEBOTTOMSHEET = 96;

  private static final int LAYOUT_LAYOUTEXPIREDCODE = 97;

  private static final int LAYOUT_LAYOUTFREEWALLETCREDITS = 98;

  private static final int LAYOUT_LAYOUTFREQUENCYBOTTOMSHEET = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 99 / 50 = 1 once integer division drops
   * the remainder of 49.
   */
  private static final int LAYOUT_LAYOUTGETPHONENUMBER = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, so every id from here through 144 is served by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTHOURSBOTTOMSHEET = 101;

  private static final int LAYOUT_LAYOUTINSURANCEPROVIDERSLIST = 102;

  private static final int LAYOUT_LAYOUTITEMEXTRADETAIL = 103;

  private static final int LAYOUT_LAYOUTITEMFREQUENCYNEWLAYOUT = 104;

  private static final int LAYOUT_LAYOUTITEMSKUSUMMARY = 105;

  private static final int LAYOUT_LAYOUTLISTPROFILEITEM = 106;

  private static final int LAYOUT_LAYOUTMATERIALSNEEDBOTTOMSHEET = 107;

  private static final int LAYOUT_LAYOUTMULTIPLESERVICESBOTTOMSHEET = 108;

  /**
   * The word "null" in this layout name has no effect on the lookups: id 109 is a normal entry,
   * and its case returns a real LayoutNullViewBindingImpl when the tag matches.
   */
  private static final int LAYOUT_LAYOUTNULLVIEW = 109;

  private static final int LAYOUT_LAYOUTOTHERSPECSITEM = 110;

  private static final int LAYOUT_LAYOUTPAYMENTMETHODSHEET = 111;

  private static final int LAYOUT_LAYOUTPHOTOSSECTIONREDESIGN = 112;

  private static final int LAYOUT_LAYOUTPRICEBREAKDOWNITEMNEW = 113;

  private static final int LAYOUT_LAYOUTPRICESUMMARYSHEET = 114;

  private static final int LAYOUT_LAYOUTPROMOITEM = 115;

  private static final int LAYOUT_LAYOUTREADMOREDETAIL = 116;

  private static final int LAYOUT_LAYOUTREVIEWOURBOOKING = 117;

  private static final int LAYOUT_LAYOUTSINGLEITEMLOADING = 118;

  private static final int LAYOUT_LAYOUTSINGLEPROFILEDETAILITEM = 119;

  private static final int LAYOUT_LAYOUTSKUHEADERITEM = 120;

  private static final int LAYOUT_LAYOUTSKUITEM = 121;

  private static final int LAYOUT_LAYOUTSKULISTITEM = 122;

  private static final int LAYOUT_LAYOUTSKULISTITEMYESNO = 123;

  private static final int LAYOUT_LAYOUTSMDAYSHOWMOREITEM = 124;

  private static final int LAYOUT_LAYOUTSMLOADING = 125;

  private static final int LAYOUT_LAYOUTSMTOGGLEITEM = 126;

  private static final int LAYOUT_LAYOUTSMTOGGLEREG = 127;

  private static final int LAYOUT_LAYOUTSPECIALINSTRUCTIONSITEM = 128;

  private static final int LAYOUT_LAYOUTTHEMETOAST = 129;

  private static final int LAYOUT_LAYOUTTIMESLOTSHALFITEM = 130;

  private static final int LAYOUT_LAYOUTTIMESLOTSITEM = 131;

  private static final int LAYOUT_LAYOUTUSEDCODES = 132;

  private static final int LAYOUT_MANAGEBOOKINGITEM = 133;

  private static final int LAYOUT_MULTIPLEDAYSITEMFULLFORM = 134;

  private static final int LAYOUT_NOEMERGENCYUSEALERT = 135;

  private static final int LAYOUT_NOJOBSLISTITEM = 136;

  private static final int LAYOUT_PETGROOMINGSKUITEM = 137;

  private static final int LAYOUT_PROFILEDETAILFRAGMENT = 138;

  private static final int LAYOUT_REDEEMSMILEPTSSHEET = 139;

  private static final int LAYOUT_SKUSINGLEITEMDETAIL = 140;

  private static final int LAYOUT_SMILESABOUT = 141;

  private static final int LAYOUT_SMILESSUCCESS = 142;

  private static final int LAYOUT_WALLETCREDITSHEET = 143;

  /**
   * 144 is the highest id and also the size passed to both layout tables. (144 - 1) / 50 = 2, so
   * the third method covers 44 ids rather than fifty. An id of 151 or more would give 3 or higher,
   * and getDataBinder's switch would need another branch for it.
   */
  private static final int LAYOUT_WALLETMESSAGESHEET = 144;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 144 equals the number of entries, so filling it needs no growth, and get does a binary search
   * over the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // Runs once, when the class is first initialized, before any getDataBinder call can read the
    // table. Each put pairs one resource id with one internal id; a second put with the same key
    // would replace the first value, so each layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_again, LAYOUT_ACTIVITYBOOKAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_status_update, LAYOUT_ACTIVITYBOOKINGSTATUSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_redesign, LAYOUT_ACTIVITYCANCELREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_payment_method, LAYOUT_ACTIVITYCHANGEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_pin, LAYOUT_ACTIVITYGOOGLEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend_credit_received, LAYOUT_ACTIVITYINVITEFRIENDCREDITRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_service_redesign, LAYOUT_ACTIVITYLEADSERVICEREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote_detail, LAYOUT_ACTIVITYQUOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_redesign, LAYOUT_ACTIVITYREVIEWREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smiles_connect, LAYOUT_ACTIVITYSMILESCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_soft_booking, LAYOUT_ACTIVITYSOFTBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // activity_wallet2point0 is paired with 18 here, with "layout/activity_wallet2point0_0" in
    // InnerLayoutIdLookup and with a case in the first switch method; renaming the layout file
    // means changing all three together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet2point0, LAYOUT_ACTIVITYWALLET2POINT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_address_layout, LAYOUT_ADDNEWADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_offline_activity, LAYOUT_AGENTOFFLINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_status_layout, LAYOUT_BOOKINGDETAILSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_rating_book_again, LAYOUT_BSRATINGBOOKAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_single_option, LAYOUT_BSSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_options_wait_message, LAYOUT_CHATOPTIONSWAITMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ci_dot, LAYOUT_CIDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_unselectable, LAYOUT_CREDITCARDUNSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elastic_search_activity, LAYOUT_ELASTICSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_babysitting_step1, LAYOUT_FRAGMENTBABYSITTINGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_again_base, LAYOUT_FRAGMENTBOOKAGAINBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_detail_new_design, LAYOUT_FRAGMENTBOOKINGDETAILNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_detail_redesign, LAYOUT_FRAGMENTBOOKINGDETAILREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_payment_method, LAYOUT_FRAGMENTBOOKINGPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_select_address, LAYOUT_FRAGMENTBOOKINGSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_time_lead, LAYOUT_FRAGMENTDATETIMELEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_time_redesign, LAYOUT_FRAGMENTDATETIMEREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_c_c_dialog, LAYOUT_FRAGMENTEDITCCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_channel_list, LAYOUT_FRAGMENTGROUPCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_channel_list_redesign, LAYOUT_FRAGMENTGROUPCHANNELLISTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_cleaning_redesign, LAYOUT_FRAGMENTHOMECLEANINGREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_redesign, LAYOUT_FRAGMENTHOMEREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_booking, LAYOUT_FRAGMENTMANAGEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_jobs_new, LAYOUT_FRAGMENTMYJOBSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_chat, LAYOUT_FRAGMENTPARENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reschedule_complete, LAYOUT_FRAGMENTRESCHEDULECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_addresses_redesign, LAYOUT_FRAGMENTSAVEDADDRESSESREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all_services, LAYOUT_FRAGMENTSEEALLSERVICES);
    // The last entry of the first block: a view inflated from fragment_select_address gets
    // internal id 50 and is built by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_address, LAYOUT_FRAGMENTSELECTADDRESS);
    // Trace for the first entry of the second block:
    // R.layout.fragment_service_lead_handyman_redesign gives 51, getDataBinder computes (51 - 1) /
    // 50 = 1 and calls internalGetViewDataBinding1, whose first case checks
    // "layout/fragment_service_lead_handyman_redesign_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_lead_handyman_redesign, LAYOUT_FRAGMENTSERVICELEADHANDYMANREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sku_base, LAYOUT_FRAGMENTSKUBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step1_doctor_at_home, LAYOUT_FRAGMENTSTEP1DOCTORATHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step1_nurse_at_home, LAYOUT_FRAGMENTSTEP1NURSEATHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_offline_message, LAYOUT_FRAGMENTSUBMITOFFLINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_quotes_redesign, LAYOUT_FRAGMENTSUMMARYQUOTESREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_redesign, LAYOUT_FRAGMENTSUMMARYREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thankyou, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui_date_time_manage, LAYOUT_FRAGMENTUIDATETIMEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_jobs, LAYOUT_FRAGMENTUPCOMINGJOBS);
    // The resource is fragment_wallet_2point0, with an underscore before 2point0, while the
    // constant LAYOUT_FRAGMENTWALLET2POINT0 has none. Both tables and the case use the underscored
    // spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_2point0, LAYOUT_FRAGMENTWALLET2POINT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_again_head, LAYOUT_ITEMBOOKAGAINHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_again_redesign, LAYOUT_ITEMBOOKAGAINREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking, LAYOUT_ITEMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_cards_layout, LAYOUT_ITEMCREDITCARDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credits_layout, LAYOUT_ITEMCREDITSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_service, LAYOUT_ITEMHEADSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_services, LAYOUT_ITEMHORIZONTALSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_loading, LAYOUT_ITEMLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_no_data, LAYOUT_ITEMLAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_primary_color_tabs, LAYOUT_ITEMLAYOUTPRIMARYCOLORTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_service_single_detail_and_selection, LAYOUT_ITEMLAYOUTSERVICESINGLEDETAILANDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_test_jerks, LAYOUT_ITEMLAYOUTTESTJERKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_looking_for_more, LAYOUT_ITEMLOOKINGFORMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_price_breaks_layout, LAYOUT_ITEMNEWPRICEBREAKSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_internet_layout, LAYOUT_ITEMNOINTERNETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_boarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_service, LAYOUT_ITEMOTHERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_break_down_info, LAYOUT_ITEMPAYMENTBREAKDOWNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_address, LAYOUT_ITEMSAVEDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_services_child, LAYOUT_ITEMSEARCHSERVICESCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_services_header, LAYOUT_ITEMSEARCHSERVICESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_category_layout, LAYOUT_ITEMSERVICECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_option, LAYOUT_ITEMSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_some_error_layout, LAYOUT_ITEMSOMEERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supported_half_screen, LAYOUT_ITEMSUPPORTEDHALFSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_header_layout, LAYOUT_ITEMTOPHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j_calendar_day_item, LAYOUT_JCALENDARDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j_calendar_view, LAYOUT_JCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j_rating_bar_view, LAYOUT_JRATINGBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_service_redesign, LAYOUT_LAYOUTABOUTSERVICEREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_wallet_header, LAYOUT_LAYOUTACTIVEWALLETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_tome_bottom_sheet, LAYOUT_LAYOUTDATETOMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_code, LAYOUT_LAYOUTEXPIREDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_wallet_credits, LAYOUT_LAYOUTFREEWALLETCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frequency_bottom_sheet, LAYOUT_LAYOUTFREQUENCYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_get_phone_number, LAYOUT_LAYOUTGETPHONENUMBER);
    // The first entry of the third block: R.layout.layout_hours_bottom_sheet gives 101, and (101 -
    // 1) / 50 = 2 routes it to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hours_bottom_sheet, LAYOUT_LAYOUTHOURSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_providers_list, LAYOUT_LAYOUTINSURANCEPROVIDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_extra_detail, LAYOUT_LAYOUTITEMEXTRADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_frequency_new_layout, LAYOUT_LAYOUTITEMFREQUENCYNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sku_summary, LAYOUT_LAYOUTITEMSKUSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_profile_item, LAYOUT_LAYOUTLISTPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_materials_need_bottom_sheet, LAYOUT_LAYOUTMATERIALSNEEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_services_bottom_sheet, LAYOUT_LAYOUTMULTIPLESERVICESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_null_view, LAYOUT_LAYOUTNULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_other_specs_item, LAYOUT_LAYOUTOTHERSPECSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_method_sheet, LAYOUT_LAYOUTPAYMENTMETHODSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photos_section_redesign, LAYOUT_LAYOUTPHOTOSSECTIONREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_break_down_item_new, LAYOUT_LAYOUTPRICEBREAKDOWNITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_summary_sheet, LAYOUT_LAYOUTPRICESUMMARYSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promo_item, LAYOUT_LAYOUTPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_more_detail, LAYOUT_LAYOUTREADMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_our_booking, LAYOUT_LAYOUTREVIEWOURBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_item_loading, LAYOUT_LAYOUTSINGLEITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_profile_detail_item, LAYOUT_LAYOUTSINGLEPROFILEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sku_header_item, LAYOUT_LAYOUTSKUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sku_item, LAYOUT_LAYOUTSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sku_list_item, LAYOUT_LAYOUTSKULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sku_list_item_yes_no, LAYOUT_LAYOUTSKULISTITEMYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sm_day_show_more_item, LAYOUT_LAYOUTSMDAYSHOWMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sm_loading, LAYOUT_LAYOUTSMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sm_toggle_item, LAYOUT_LAYOUTSMTOGGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sm_toggle_reg, LAYOUT_LAYOUTSMTOGGLEREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_special_instructions_item, LAYOUT_LAYOUTSPECIALINSTRUCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_theme_toast, LAYOUT_LAYOUTTHEMETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_slots_half_item, LAYOUT_LAYOUTTIMESLOTSHALFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_slots_item, LAYOUT_LAYOUTTIMESLOTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_used_codes, LAYOUT_LAYOUTUSEDCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_booking_item, LAYOUT_MANAGEBOOKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_days_item_full_form, LAYOUT_MULTIPLEDAYSITEMFULLFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_emergency_use_alert, LAYOUT_NOEMERGENCYUSEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_jobs_list_item, LAYOUT_NOJOBSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pet_grooming_sku_item, LAYOUT_PETGROOMINGSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_detail_fragment, LAYOUT_PROFILEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_smile_pts_sheet, LAYOUT_REDEEMSMILEPTSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sku_single_item_detail, LAYOUT_SKUSINGLEITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smiles_about, LAYOUT_SMILESABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smiles_success, LAYOUT_SMILESSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_credit_sheet, LAYOUT_WALLETCREDITSHEET);
    // The final put brings the table to 144 entries, matching the capacity above and the count of
    // LAYOUT_ constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_message_sheet, LAYOUT_WALLETMESSAGESHEET);
  }

  /**
   * Builds a binding for internal ids 1 to 50. It receives the tag that getDataBinder has already
   * read and checked for null, compares it with the one tag each layout accepts, and either
   * returns a new binding or throws; no case falls through to the next, since each ends in a
   * return or a throw.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case block is wrapped in braces only to scope it. The case labels are the LAYOUT_
    // constants, so this switch matches on their values, which must lie in 1 to 50 for
    // getDataBinder to send them here.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBOOKAGAIN: {
        // equals is called on the string literal, not on the tag, so a tag that is not a String,
        // or one that names another layout, simply compares false and reaches the throw below
        // instead of failing with a ClassCastException.
        if ("layout/activity_book_again_0".equals(tag)) {
          return new ActivityBookAgainBindingImpl(component, view);
        }
        // Reached when the resource id maps to this layout but the root view carries a different
        // tag, so the view did not come from this layout's file. The message appends the received
        // tag to show what was found instead.
        throw new IllegalArgumentException("The tag for activity_book_again is invalid. Received: " + tag);
      }
      // activity_booking and activity_book_again are distinct layouts with ids 2 and 1. The tag
      // check uses exact equals, so one name being a near prefix of the other cannot make either
      // case accept the other's view.
      case  LAYOUT_ACTIVITYBOOKING: {
        if ("layout/activity_booking_0".equals(tag)) {
          return new ActivityBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGSTATUSUPDATE: {
        if ("layout/activity_booking_status_update_0".equals(tag)) {
          return new ActivityBookingStatusUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_status_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELREDESIGN: {
        if ("layout/activity_cancel_redesign_0".equals(tag)) {
          return new ActivityCancelRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPAYMENTMETHOD: {
        if ("layout/activity_change_payment_method_0".equals(tag)) {
          return new ActivityChangePaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOOGLEPIN: {
        if ("layout/activity_google_pin_0".equals(tag)) {
          return new ActivityGooglePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // Trace: a root tag "layout/activity_home_0" gives R.layout.activity_home through
          // InnerLayoutIdLookup, that resource id gives internal id 7, and (7 - 1) / 50 = 0
          // selects this method, where the tag matches and ActivityHomeBindingImpl is built.
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEFRIENDCREDITRECEIVED: {
        if ("layout/activity_invite_friend_credit_received_0".equals(tag)) {
          return new ActivityInviteFriendCreditReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friend_credit_received is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEADSERVICEREDESIGN: {
        if ("layout/activity_lead_service_redesign_0".equals(tag)) {
          return new ActivityLeadServiceRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lead_service_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTEDETAIL: {
        if ("layout/activity_quote_detail_0".equals(tag)) {
          return new ActivityQuoteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quote_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRAL: {
        if ("layout/activity_referral_0".equals(tag)) {
          return new ActivityReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEW: {
        if ("layout/activity_review_0".equals(tag)) {
          return new ActivityReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      // activity_review (13) and activity_review_redesign (14) are separate entries. Each case
      // accepts only its own tag, so a view from the redesign layout sent with id 13 would be
      // rejected.
      case  LAYOUT_ACTIVITYREVIEWREDESIGN: {
        if ("layout/activity_review_redesign_0".equals(tag)) {
          return new ActivityReviewRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMILESCONNECT: {
        if ("layout/activity_smiles_connect_0".equals(tag)) {
          return new ActivitySmilesConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smiles_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOFTBOOKING: {
        if ("layout/activity_soft_booking_0".equals(tag)) {
          return new ActivitySoftBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_soft_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // The tag literal here must keep the spelling activity_wallet2point0 without an underscore
      // before 2point0; the fragment layout in the second method uses the other spelling.
      case  LAYOUT_ACTIVITYWALLET2POINT0: {
        if ("layout/activity_wallet2point0_0".equals(tag)) {
          return new ActivityWallet2point0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet2point0 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDNEWADDRESSLAYOUT: {
        if ("layout/add_new_address_layout_0".equals(tag)) {
          return new AddNewAddressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_new_address_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENTOFFLINEACTIVITY: {
        if ("layout/agent_offline_activity_0".equals(tag)) {
          return new AgentOfflineActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agent_offline_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGDETAILSTATUSLAYOUT: {
        if ("layout/booking_detail_status_layout_0".equals(tag)) {
          return new BookingDetailStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_detail_status_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BSRATINGBOOKAGAIN: {
        if ("layout/bs_rating_book_again_0".equals(tag)) {
          return new BsRatingBookAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_rating_book_again is invalid. Received: " + tag);
      }
      case  LAYOUT_BSSINGLEOPTION: {
        if ("layout/bs_single_option_0".equals(tag)) {
          return new BsSingleOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_single_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATOPTIONSWAITMESSAGE: {
        if ("layout/chat_options_wait_message_0".equals(tag)) {
          return new ChatOptionsWaitMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_options_wait_message is invalid. Received: " + tag);
      }
      // The class built for each case is named from the layout in camel case plus BindingImpl, so
      // ci_dot gives CiDotBindingImpl; each such class has a matching import at the top of the
      // file.
      case  LAYOUT_CIDOT: {
        if ("layout/ci_dot_0".equals(tag)) {
          return new CiDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ci_dot is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITCARDUNSELECTABLE: {
        if ("layout/credit_card_unselectable_0".equals(tag)) {
          return new CreditCardUnselectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_unselectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ELASTICSEARCHACTIVITY: {
        if ("layout/elastic_search_activity_0".equals(tag)) {
          return new ElasticSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elastic_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARD: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new FragmentAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBABYSITTINGSTEP1: {
        if ("layout/fragment_babysitting_step1_0".equals(tag)) {
          return new FragmentBabysittingStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_babysitting_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKAGAINBASE: {
        if ("layout/fragment_book_again_base_0".equals(tag)) {
          return new FragmentBookAgainBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_again_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGDETAILNEWDESIGN: {
        if ("layout/fragment_booking_detail_new_design_0".equals(tag)) {
          // fragment_booking_detail_new_design (32) and fragment_booking_detail_redesign (33) are
          // separate layouts with separate tags and binding classes, so a view inflated from one
          // is refused by the other's case.
          return new FragmentBookingDetailNewDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_detail_new_design is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGDETAILREDESIGN: {
        if ("layout/fragment_booking_detail_redesign_0".equals(tag)) {
          return new FragmentBookingDetailRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_detail_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGPAYMENTMETHOD: {
        if ("layout/fragment_booking_payment_method_0".equals(tag)) {
          return new FragmentBookingPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGSELECTADDRESS: {
        if ("layout/fragment_booking_select_address_0".equals(tag)) {
          return new FragmentBookingSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_select_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATETIMELEAD: {
        if ("layout/fragment_date_time_lead_0".equals(tag)) {
          return new FragmentDateTimeLeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_time_lead is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATETIMEREDESIGN: {
        if ("layout/fragment_date_time_redesign_0".equals(tag)) {
          return new FragmentDateTimeRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_time_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCCDIALOG: {
        // The tag keeps the single-letter segments of the layout name, "fragment_edit_c_c_dialog",
        // and the class name joins them as FragmentEditCCDialogBindingImpl.
        if ("layout/fragment_edit_c_c_dialog_0".equals(tag)) {
          return new FragmentEditCCDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_c_c_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHANNELLIST: {
        if ("layout/fragment_group_channel_list_0".equals(tag)) {
          return new FragmentGroupChannelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_channel_list is invalid. Received: " + tag);
      }
      // fragment_group_channel_list (39) and its redesign (40) sit side by side; only the
      // "_redesign" part of the tag tells them apart.
      case  LAYOUT_FRAGMENTGROUPCHANNELLISTREDESIGN: {
        if ("layout/fragment_group_channel_list_redesign_0".equals(tag)) {
          return new FragmentGroupChannelListRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_channel_list_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECLEANINGREDESIGN: {
        if ("layout/fragment_home_cleaning_redesign_0".equals(tag)) {
          return new FragmentHomeCleaningRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_cleaning_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEREDESIGN: {
        if ("layout/fragment_home_redesign_0".equals(tag)) {
          return new FragmentHomeRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEBOOKING: {
        if ("layout/fragment_manage_booking_0".equals(tag)) {
          return new FragmentManageBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYJOBSNEW: {
        if ("layout/fragment_my_jobs_new_0".equals(tag)) {
          return new FragmentMyJobsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_jobs_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTCHAT: {
        if ("layout/fragment_parent_chat_0".equals(tag)) {
          return new FragmentParentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESCHEDULECOMPLETE: {
        if ("layout/fragment_reschedule_complete_0".equals(tag)) {
          return new FragmentRescheduleCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reschedule_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVEDADDRESSESREDESIGN: {
        if ("layout/fragment_saved_addresses_redesign_0".equals(tag)) {
          return new FragmentSavedAddressesRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_addresses_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEEALLSERVICES: {
        if ("layout/fragment_see_all_services_0".equals(tag)) {
          return new FragmentSeeAllServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTADDRESS: {
        // The last case of the first block, id 50; after it the switch ends, and any id outside 1
        // to 50 falls to the return below.
        if ("layout/fragment_select_address_0".equals(tag)) {
          return new FragmentSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_address is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method. getDataBinder sends only ids 1 to 50
    // here and each has a case, so through that path this line is not hit; a direct call with
    // another id gets null.
    return null;
  }

  /**
   * Builds a binding for internal ids 51 to 100, with the same tag-then-construct pattern as the
   * first method. Its cases must stay within that range, because getDataBinder picks this method
   * only when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first of this block. A view from fragment_service_lead_handyman_redesign
      // reaches here only if its R.layout id is present in INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_FRAGMENTSERVICELEADHANDYMANREDESIGN: {
        if ("layout/fragment_service_lead_handyman_redesign_0".equals(tag)) {
          return new FragmentServiceLeadHandymanRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_lead_handyman_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKUBASE: {
        if ("layout/fragment_sku_base_0".equals(tag)) {
          return new FragmentSkuBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sku_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEP1DOCTORATHOME: {
        if ("layout/fragment_step1_doctor_at_home_0".equals(tag)) {
          return new FragmentStep1DoctorAtHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step1_doctor_at_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEP1NURSEATHOME: {
        if ("layout/fragment_step1_nurse_at_home_0".equals(tag)) {
          return new FragmentStep1NurseAtHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step1_nurse_at_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITOFFLINEMESSAGE: {
        if ("layout/fragment_submit_offline_message_0".equals(tag)) {
          return new FragmentSubmitOfflineMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_offline_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUMMARYQUOTESREDESIGN: {
        if ("layout/fragment_summary_quotes_redesign_0".equals(tag)) {
          return new FragmentSummaryQuotesRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summary_quotes_redesign is invalid. Received: " + tag);
      }
      // fragment_summary_quotes_redesign (56) and fragment_summary_redesign (57) are both summary
      // layouts with separate tags and classes; each case accepts only the tag carrying its own
      // name.
      case  LAYOUT_FRAGMENTSUMMARYREDESIGN: {
        if ("layout/fragment_summary_redesign_0".equals(tag)) {
          return new FragmentSummaryRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summary_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHANKYOU: {
        if ("layout/fragment_thankyou_0".equals(tag)) {
          return new FragmentThankyouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thankyou is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUIDATETIMEMANAGE: {
        if ("layout/fragment_ui_date_time_manage_0".equals(tag)) {
          return new FragmentUiDateTimeManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ui_date_time_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPCOMINGJOBS: {
        if ("layout/fragment_upcoming_jobs_0".equals(tag)) {
          return new FragmentUpcomingJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLET2POINT0: {
        // This tag includes the underscore in wallet_2point0. A view tagged
        // "layout/fragment_wallet2point0_0" would be rejected here and would also not be found by
        // getLayoutId.
        if ("layout/fragment_wallet_2point0_0".equals(tag)) {
          return new FragmentWallet2point0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_2point0 is invalid. Received: " + tag);
      }
      // Trace: R.layout.item_address gives internal id 62, (62 - 1) / 50 = 61 / 50 = 1, so this
      // method's case compares the tag with "layout/item_address_0" and builds
      // ItemAddressBindingImpl.
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKAGAINHEAD: {
        if ("layout/item_book_again_head_0".equals(tag)) {
          return new ItemBookAgainHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_again_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKAGAINREDESIGN: {
        if ("layout/item_book_again_redesign_0".equals(tag)) {
          return new ItemBookAgainRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_again_redesign is invalid. Received: " + tag);
      }
      // Trace: R.layout.item_booking gives 65, and (65 - 1) / 50 = 64 / 50 = 1, so item_booking is
      // built here and not in the first method.
      case  LAYOUT_ITEMBOOKING: {
        if ("layout/item_booking_0".equals(tag)) {
          return new ItemBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKLIST: {
        if ("layout/item_checklist_0".equals(tag)) {
          return new ItemChecklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITCARDSLAYOUT: {
        if ("layout/item_credit_cards_layout_0".equals(tag)) {
          return new ItemCreditCardsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_cards_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITSLAYOUT: {
        if ("layout/item_credits_layout_0".equals(tag)) {
          return new ItemCreditsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credits_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADSERVICE: {
        if ("layout/item_head_service_0".equals(tag)) {
          return new ItemHeadServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALSERVICES: {
        if ("layout/item_horizontal_services_0".equals(tag)) {
          return new ItemHorizontalServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_services is invalid. Received: " + tag);
      }
      // item_layout_loading (71) and item_layout_no_data (72) are separate rows; each gets its own
      // binding class and tag check even though the two names share the item_layout prefix.
      case  LAYOUT_ITEMLAYOUTLOADING: {
        if ("layout/item_layout_loading_0".equals(tag)) {
          return new ItemLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTNODATA: {
        if ("layout/item_layout_no_data_0".equals(tag)) {
          return new ItemLayoutNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTPRIMARYCOLORTABS: {
        if ("layout/item_layout_primary_color_tabs_0".equals(tag)) {
          return new ItemLayoutPrimaryColorTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_primary_color_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTSERVICESINGLEDETAILANDSELECTION: {
        if ("layout/item_layout_service_single_detail_and_selection_0".equals(tag)) {
          return new ItemLayoutServiceSingleDetailAndSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_service_single_detail_and_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTTESTJERKS: {
        if ("layout/item_layout_test_jerks_0".equals(tag)) {
          return new ItemLayoutTestJerksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_test_jerks is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOOKINGFORMORE: {
        if ("layout/item_looking_for_more_0".equals(tag)) {
          return new ItemLookingForMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_looking_for_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWPRICEBREAKSLAYOUT: {
        if ("layout/item_new_price_breaks_layout_0".equals(tag)) {
          return new ItemNewPriceBreaksLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_price_breaks_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOINTERNETLAYOUT: {
        if ("layout/item_no_internet_layout_0".equals(tag)) {
          return new ItemNoInternetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_internet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDING: {
        if ("layout/item_on_boarding_0".equals(tag)) {
          return new ItemOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSERVICE: {
        if ("layout/item_other_service_0".equals(tag)) {
          return new ItemOtherServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTBREAKDOWNINFO: {
        if ("layout/item_payment_break_down_info_0".equals(tag)) {
          return new ItemPaymentBreakDownInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_break_down_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ItemProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      // item_saved_address (83) is a different layout from item_address (62); the two cases
      // compare different tags, so their views are not interchangeable.
      case  LAYOUT_ITEMSAVEDADDRESS: {
        if ("layout/item_saved_address_0".equals(tag)) {
          return new ItemSavedAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSERVICESCHILD: {
        if ("layout/item_search_services_child_0".equals(tag)) {
          return new ItemSearchServicesChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_services_child is invalid. Received: " + tag);
      }
      // item_search_services_child (84) and item_search_services_header (85) are adjacent ids in
      // the same block; both are built in this method since (85 - 1) / 50 = 1.
      case  LAYOUT_ITEMSEARCHSERVICESHEADER: {
        if ("layout/item_search_services_header_0".equals(tag)) {
          return new ItemSearchServicesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_services_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICECATEGORYLAYOUT: {
        if ("layout/item_service_category_layout_0".equals(tag)) {
          return new ItemServiceCategoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_category_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLEOPTION: {
        if ("layout/item_single_option_0".equals(tag)) {
          return new ItemSingleOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOMEERRORLAYOUT: {
        if ("layout/item_some_error_layout_0".equals(tag)) {
          return new ItemSomeErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_some_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTEDHALFSCREEN: {
        if ("layout/item_supported_half_screen_0".equals(tag)) {
          return new ItemSupportedHalfScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supported_half_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPHEADERLAYOUT: {
        if ("layout/item_top_header_layout_0".equals(tag)) {
          return new ItemTopHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_header_layout is invalid. Received: " + tag);
      }
      // j_calendar_day_item (91), j_calendar_view (92) and j_rating_bar_view (93) all fall in the
      // second block; for example (93 - 1) / 50 = 92 / 50 = 1.
      case  LAYOUT_JCALENDARDAYITEM: {
        if ("layout/j_calendar_day_item_0".equals(tag)) {
          return new JCalendarDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for j_calendar_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_JCALENDARVIEW: {
        if ("layout/j_calendar_view_0".equals(tag)) {
          return new JCalendarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for j_calendar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_JRATINGBARVIEW: {
        if ("layout/j_rating_bar_view_0".equals(tag)) {
          return new JRatingBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for j_rating_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTABOUTSERVICEREDESIGN: {
        if ("layout/layout_about_service_redesign_0".equals(tag)) {
          return new LayoutAboutServiceRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_about_service_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVEWALLETHEADER: {
        if ("layout/layout_active_wallet_header_0".equals(tag)) {
          return new LayoutActiveWalletHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_active_wallet_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATETOMEBOTTOMSHEET: {
        if ("layout/layout_date_tome_bottom_sheet_0".equals(tag)) {
          return new LayoutDateTomeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_tome_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPIREDCODE: {
        if ("layout/layout_expired_code_0".equals(tag)) {
          return new LayoutExpiredCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFREEWALLETCREDITS: {
        if ("layout/layout_free_wallet_credits_0".equals(tag)) {
          return new LayoutFreeWalletCreditsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_free_wallet_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFREQUENCYBOTTOMSHEET: {
        if ("layout/layout_frequency_bottom_sheet_0".equals(tag)) {
          return new LayoutFrequencyBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_frequency_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 100, the last one of this block, since (100 - 1) / 50 = 1; the next layout,
      // layout_hours_bottom_sheet, is handled in the third method.
      case  LAYOUT_LAYOUTGETPHONENUMBER: {
        if ("layout/layout_get_phone_number_0".equals(tag)) {
          return new LayoutGetPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_get_phone_number is invalid. Received: " + tag);
      }
    }
    // Returned only for an id that has no case here. getDataBinder sends ids 51 to 100 to this
    // method and each of them has a case.
    return null;
  }

  /**
   * Builds a binding for internal ids 101 to 144. It holds 44 cases instead of fifty because the
   * id list ends at 144; a new layout numbered 145 to 150 would get its case here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.layout_hours_bottom_sheet gives internal id 101, (101 - 1) / 50 = 2, so
      // this is the first case reached in the third method.
      case  LAYOUT_LAYOUTHOURSBOTTOMSHEET: {
        if ("layout/layout_hours_bottom_sheet_0".equals(tag)) {
          return new LayoutHoursBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hours_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSURANCEPROVIDERSLIST: {
        if ("layout/layout_insurance_providers_list_0".equals(tag)) {
          return new LayoutInsuranceProvidersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insurance_providers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMEXTRADETAIL: {
        if ("layout/layout_item_extra_detail_0".equals(tag)) {
          return new LayoutItemExtraDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_extra_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFREQUENCYNEWLAYOUT: {
        if ("layout/layout_item_frequency_new_layout_0".equals(tag)) {
          return new LayoutItemFrequencyNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_frequency_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSKUSUMMARY: {
        if ("layout/layout_item_sku_summary_0".equals(tag)) {
          return new LayoutItemSkuSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_sku_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTPROFILEITEM: {
        if ("layout/layout_list_profile_item_0".equals(tag)) {
          return new LayoutListProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMATERIALSNEEDBOTTOMSHEET: {
        if ("layout/layout_materials_need_bottom_sheet_0".equals(tag)) {
          return new LayoutMaterialsNeedBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_materials_need_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMULTIPLESERVICESBOTTOMSHEET: {
        if ("layout/layout_multiple_services_bottom_sheet_0".equals(tag)) {
          return new LayoutMultipleServicesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multiple_services_bottom_sheet is invalid. Received: " + tag);
      }
      // The binding built here is a normal LayoutNullViewBindingImpl object; despite the word
      // "null" in the layout name, a matching tag yields a non-null result.
      case  LAYOUT_LAYOUTNULLVIEW: {
        if ("layout/layout_null_view_0".equals(tag)) {
          return new LayoutNullViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_null_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTHERSPECSITEM: {
        if ("layout/layout_other_specs_item_0".equals(tag)) {
          return new LayoutOtherSpecsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_specs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTMETHODSHEET: {
        if ("layout/layout_payment_method_sheet_0".equals(tag)) {
          return new LayoutPaymentMethodSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_method_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOSSECTIONREDESIGN: {
        if ("layout/layout_photos_section_redesign_0".equals(tag)) {
          return new LayoutPhotosSectionRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photos_section_redesign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICEBREAKDOWNITEMNEW: {
        if ("layout/layout_price_break_down_item_new_0".equals(tag)) {
          return new LayoutPriceBreakDownItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_break_down_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICESUMMARYSHEET: {
        if ("layout/layout_price_summary_sheet_0".equals(tag)) {
          return new LayoutPriceSummarySheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_summary_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROMOITEM: {
        if ("layout/layout_promo_item_0".equals(tag)) {
          return new LayoutPromoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_promo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREADMOREDETAIL: {
        if ("layout/layout_read_more_detail_0".equals(tag)) {
          return new LayoutReadMoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_read_more_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREVIEWOURBOOKING: {
        if ("layout/layout_review_our_booking_0".equals(tag)) {
          return new LayoutReviewOurBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_our_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLEITEMLOADING: {
        if ("layout/layout_single_item_loading_0".equals(tag)) {
          return new LayoutSingleItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLEPROFILEDETAILITEM: {
        if ("layout/layout_single_profile_detail_item_0".equals(tag)) {
          return new LayoutSingleProfileDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_profile_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKUHEADERITEM: {
        if ("layout/layout_sku_header_item_0".equals(tag)) {
          return new LayoutSkuHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sku_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKUITEM: {
        if ("layout/layout_sku_item_0".equals(tag)) {
          return new LayoutSkuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sku_item is invalid. Received: " + tag);
      }
      // layout_sku_list_item (122) and layout_sku_list_item_yes_no (123) differ only by a suffix;
      // the exact tag comparison keeps the first from accepting the second's view.
      case  LAYOUT_LAYOUTSKULISTITEM: {
        if ("layout/layout_sku_list_item_0".equals(tag)) {
          return new LayoutSkuListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sku_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKULISTITEMYESNO: {
        if ("layout/layout_sku_list_item_yes_no_0".equals(tag)) {
          return new LayoutSkuListItemYesNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sku_list_item_yes_no is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMDAYSHOWMOREITEM: {
        if ("layout/layout_sm_day_show_more_item_0".equals(tag)) {
          return new LayoutSmDayShowMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sm_day_show_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMLOADING: {
        if ("layout/layout_sm_loading_0".equals(tag)) {
          return new LayoutSmLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sm_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMTOGGLEITEM: {
        if ("layout/layout_sm_toggle_item_0".equals(tag)) {
          return new LayoutSmToggleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sm_toggle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMTOGGLEREG: {
        if ("layout/layout_sm_toggle_reg_0".equals(tag)) {
          return new LayoutSmToggleRegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sm_toggle_reg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPECIALINSTRUCTIONSITEM: {
        if ("layout/layout_special_instructions_item_0".equals(tag)) {
          return new LayoutSpecialInstructionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_special_instructions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHEMETOAST: {
        if ("layout/layout_theme_toast_0".equals(tag)) {
          return new LayoutThemeToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_toast is invalid. Received: " + tag);
      }
      // layout_time_slots_half_item (130) and layout_time_slots_item (131) are separate layouts;
      // each case compares the full tag, including "_half".
      case  LAYOUT_LAYOUTTIMESLOTSHALFITEM: {
        if ("layout/layout_time_slots_half_item_0".equals(tag)) {
          return new LayoutTimeSlotsHalfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_slots_half_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMESLOTSITEM: {
        if ("layout/layout_time_slots_item_0".equals(tag)) {
          return new LayoutTimeSlotsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_slots_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSEDCODES: {
        if ("layout/layout_used_codes_0".equals(tag)) {
          return new LayoutUsedCodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_used_codes is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGEBOOKINGITEM: {
        if ("layout/manage_booking_item_0".equals(tag)) {
          return new ManageBookingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_booking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLEDAYSITEMFULLFORM: {
        if ("layout/multiple_days_item_full_form_0".equals(tag)) {
          return new MultipleDaysItemFullFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_days_item_full_form is invalid. Received: " + tag);
      }
      case  LAYOUT_NOEMERGENCYUSEALERT: {
        if ("layout/no_emergency_use_alert_0".equals(tag)) {
          return new NoEmergencyUseAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_emergency_use_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_NOJOBSLISTITEM: {
        if ("layout/no_jobs_list_item_0".equals(tag)) {
          return new NoJobsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_jobs_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PETGROOMINGSKUITEM: {
        if ("layout/pet_grooming_sku_item_0".equals(tag)) {
          return new PetGroomingSkuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pet_grooming_sku_item is invalid. Received: " + tag);
      }
      // profile_detail_fragment ends in "fragment" instead of starting with it; the binding class
      // follows the layout name's order, giving ProfileDetailFragmentBindingImpl.
      case  LAYOUT_PROFILEDETAILFRAGMENT: {
        if ("layout/profile_detail_fragment_0".equals(tag)) {
          return new ProfileDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMSMILEPTSSHEET: {
        if ("layout/redeem_smile_pts_sheet_0".equals(tag)) {
          return new RedeemSmilePtsSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_smile_pts_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SKUSINGLEITEMDETAIL: {
        if ("layout/sku_single_item_detail_0".equals(tag)) {
          return new SkuSingleItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sku_single_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SMILESABOUT: {
        if ("layout/smiles_about_0".equals(tag)) {
          return new SmilesAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smiles_about is invalid. Received: " + tag);
      }
      case  LAYOUT_SMILESSUCCESS: {
        if ("layout/smiles_success_0".equals(tag)) {
          return new SmilesSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smiles_success is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETCREDITSHEET: {
        if ("layout/wallet_credit_sheet_0".equals(tag)) {
          return new WalletCreditSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_credit_sheet is invalid. Received: " + tag);
      }
      // Id 144, the last case of the last method. The table capacities of 144 and the block sizes
      // in getDataBinder all agree with this being the highest id.
      case  LAYOUT_WALLETMESSAGESHEET: {
        if ("layout/wallet_message_sheet_0".equals(tag)) {
          return new WalletMessageSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_message_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here; getDataBinder sends ids 101 to 144 to this method
    // and each of them has a case.
    return null;
  }

  /**
   * Single-root entry point: looks up the internal id for layoutId, demands a tag on view, chooses
   * the switch method for the id's block of fifty and returns what it builds. Unknown layout ids
   * give null; known ids with a missing or wrong tag throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layout id without an entry here
    // gives 0 rather than an exception.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are known layouts, since the constants start at 1; this test is how a
    // missing entry, returned as 0, is told apart from a real one.
    if(internalId > 0) {
      // Only the root view's tag is read, and it is read once and passed down, so the switch
      // methods compare the same value that passed the null check.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to any case. It is rejected here with a plain
      // RuntimeException before any switch method is called, so those methods never receive null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division sorts ids into blocks of fifty: 1 to 50 give 0, 51 to 100 give 1, 101 to
      // 144 give 2. Subtracting 1 first keeps 50 and 100 in the lower block: without it, 50 / 50 =
      // 1 would send fragment_select_address to the second method, which has no case for it and
      // would return null.
      switch ((internalId - 1) / 50) {
        // Ids 1 to 50, from activity_book_again through fragment_select_address.
        case 0:  {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100, from fragment_service_lead_handyman_redesign through
        // layout_get_phone_number.
        case 1:  {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 144, from layout_hours_bottom_sheet through wallet_message_sheet.
        case 2:  {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layout id that INTERNAL_LAYOUT_ID_LOOKUP does not hold. Returning null instead
    // of throwing leaves the layout to any other mapper that is consulted, such as the one
    // returned by collectDependencies.
    return null;
  }

  /**
   * Multi-root overload for a layout whose root is several views. After checking the array and,
   * for a known layout, the first view's tag, it returns null on every path that does not throw,
   * so none of the 144 layouts gets a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-root overload: an unknown layout id gives 0 and skips the tag
    // check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first view carries no tag is rejected with the same message as in the
      // single-root overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Reverses the layout lookup, turning a root tag such as "layout/item_profile_0" into
   * R.layout.item_profile. Null and unknown tags both give 0, so callers test for 0 instead of
   * catching an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The lookup needs the exact string, including the "layout/" prefix and the "_0" suffix; a tag
    // that differs in case or underscores, such as "layout/fragment_wallet2point0_0", is not
    // found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a null value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id back into its name: 13 gives "selected", 17 gives "user" and 0
   * gives "_all". An id outside 0 to 18 has no entry, SparseArray.get returns null for it, and
   * that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult for layouts this one does not know; here that is only the
   * mapper from the library's baseAdapters package. A new list and a new mapper instance are
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name table for convertBrIdToString. As a nested class it is initialized on first use
   * of sKeys, so these strings are not stored until a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 matches the keys 0 to 18 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change that affects all
      // properties, rather than the name of a single variable.
      sKeys.put(0, "_all");
      // Names are stored exactly as spelled, mixing camelCase such as "isLoading" with snake_case
      // such as "max_length", so anything matching on the returned string must use the same
      // spelling.
      sKeys.put(1, "amount");
      sKeys.put(2, "cc");
      sKeys.put(3, "data");
      sKeys.put(4, "heading");
      sKeys.put(5, "isLoading");
      sKeys.put(6, "max_length");
      sKeys.put(7, "message");
      sKeys.put(8, "message_text");
      sKeys.put(9, "method");
      sKeys.put(10, "newbooking");
      sKeys.put(11, "other_selected");
      sKeys.put(12, "rating");
      sKeys.put(13, "selected");
      sKeys.put(14, "selected_tab");
      sKeys.put(15, "tab");
      sKeys.put(16, "typeOfHandymanTitle");
      sKeys.put(17, "user");
      // 18 is the highest key, so convertBrIdToString(19) finds no entry and returns null.
      sKeys.put(18, "viewServiceTypes");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId. The nested class is initialized the first time
   * getLayoutId reads sKeys, so the 144 strings are not stored before then.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 144 is rounded up to 256 buckets, whose resize threshold at the
     * default 0.75 load factor is 192, above the 144 entries, so filling the map never resizes it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);

    static {
      // Each key is the same string the matching switch case compares against, and each value is a
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id. A tag added here
      // without the other two entries would yield a layout id that getDataBinder cannot bind.
      sKeys.put("layout/activity_book_again_0", R.layout.activity_book_again);
      sKeys.put("layout/activity_booking_0", R.layout.activity_booking);
      sKeys.put("layout/activity_booking_status_update_0", R.layout.activity_booking_status_update);
      sKeys.put("layout/activity_cancel_redesign_0", R.layout.activity_cancel_redesign);
      sKeys.put("layout/activity_change_payment_method_0", R.layout.activity_change_payment_method);
      sKeys.put("layout/activity_google_pin_0", R.layout.activity_google_pin);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_friend_credit_received_0", R.layout.activity_invite_friend_credit_received);
      sKeys.put("layout/activity_lead_service_redesign_0", R.layout.activity_lead_service_redesign);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_quote_detail_0", R.layout.activity_quote_detail);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_review_redesign_0", R.layout.activity_review_redesign);
      sKeys.put("layout/activity_smiles_connect_0", R.layout.activity_smiles_connect);
      sKeys.put("layout/activity_soft_booking_0", R.layout.activity_soft_booking);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // Spelled without the underscore before 2point0, matching the activity case; the fragment
      // entry for fragment_wallet_2point0 uses the other spelling.
      sKeys.put("layout/activity_wallet2point0_0", R.layout.activity_wallet2point0);
      sKeys.put("layout/add_new_address_layout_0", R.layout.add_new_address_layout);
      sKeys.put("layout/agent_offline_activity_0", R.layout.agent_offline_activity);
      sKeys.put("layout/booking_detail_status_layout_0", R.layout.booking_detail_status_layout);
      sKeys.put("layout/bs_rating_book_again_0", R.layout.bs_rating_book_again);
      sKeys.put("layout/bs_single_option_0", R.layout.bs_single_option);
      sKeys.put("layout/chat_options_wait_message_0", R.layout.chat_options_wait_message);
      sKeys.put("layout/ci_dot_0", R.layout.ci_dot);
      sKeys.put("layout/credit_card_unselectable_0", R.layout.credit_card_unselectable);
      sKeys.put("layout/elastic_search_activity_0", R.layout.elastic_search_activity);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
      sKeys.put("layout/fragment_babysitting_step1_0", R.layout.fragment_babysitting_step1);
      sKeys.put("layout/fragment_book_again_base_0", R.layout.fragment_book_again_base);
      sKeys.put("layout/fragment_booking_detail_new_design_0", R.layout.fragment_booking_detail_new_design);
      sKeys.put("layout/fragment_booking_detail_redesign_0", R.layout.fragment_booking_detail_redesign);
      sKeys.put("layout/fragment_booking_payment_method_0", R.layout.fragment_booking_payment_method);
      sKeys.put("layout/fragment_booking_select_address_0", R.layout.fragment_booking_select_address);
      sKeys.put("layout/fragment_date_time_lead_0", R.layout.fragment_date_time_lead);
      sKeys.put("layout/fragment_date_time_redesign_0", R.layout.fragment_date_time_redesign);
      sKeys.put("layout/fragment_edit_c_c_dialog_0", R.layout.fragment_edit_c_c_dialog);
      sKeys.put("layout/fragment_group_channel_list_0", R.layout.fragment_group_channel_list);
      sKeys.put("layout/fragment_group_channel_list_redesign_0", R.layout.fragment_group_channel_list_redesign);
      sKeys.put("layout/fragment_home_cleaning_redesign_0", R.layout.fragment_home_cleaning_redesign);
      sKeys.put("layout/fragment_home_redesign_0", R.layout.fragment_home_redesign);
      sKeys.put("layout/fragment_manage_booking_0", R.layout.fragment_manage_booking);
      sKeys.put("layout/fragment_my_jobs_new_0", R.layout.fragment_my_jobs_new);
      sKeys.put("layout/fragment_parent_chat_0", R.layout.fragment_parent_chat);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_reschedule_complete_0", R.layout.fragment_reschedule_complete);
      sKeys.put("layout/fragment_saved_addresses_redesign_0", R.layout.fragment_saved_addresses_redesign);
      sKeys.put("layout/fragment_see_all_services_0", R.layout.fragment_see_all_services);
      sKeys.put("layout/fragment_select_address_0", R.layout.fragment_select_address);
      sKeys.put("layout/fragment_service_lead_handyman_redesign_0", R.layout.fragment_service_lead_handyman_redesign);
      sKeys.put("layout/fragment_sku_base_0", R.layout.fragment_sku_base);
      sKeys.put("layout/fragment_step1_doctor_at_home_0", R.layout.fragment_step1_doctor_at_home);
      sKeys.put("layout/fragment_step1_nurse_at_home_0", R.layout.fragment_step1_nurse_at_home);
      sKeys.put("layout/fragment_submit_offline_message_0", R.layout.fragment_submit_offline_message);
      sKeys.put("layout/fragment_summary_quotes_redesign_0", R.layout.fragment_summary_quotes_redesign);
      sKeys.put("layout/fragment_summary_redesign_0", R.layout.fragment_summary_redesign);
      sKeys.put("layout/fragment_thankyou_0", R.layout.fragment_thankyou);
      sKeys.put("layout/fragment_ui_date_time_manage_0", R.layout.fragment_ui_date_time_manage);
      sKeys.put("layout/fragment_upcoming_jobs_0", R.layout.fragment_upcoming_jobs);
      // Key and resource both keep the underscore in wallet_2point0, in step with the tag compared
      // in the second switch method.
      sKeys.put("layout/fragment_wallet_2point0_0", R.layout.fragment_wallet_2point0);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_book_again_head_0", R.layout.item_book_again_head);
      sKeys.put("layout/item_book_again_redesign_0", R.layout.item_book_again_redesign);
      sKeys.put("layout/item_booking_0", R.layout.item_booking);
      sKeys.put("layout/item_checklist_0", R.layout.item_checklist);
      sKeys.put("layout/item_credit_cards_layout_0", R.layout.item_credit_cards_layout);
      sKeys.put("layout/item_credits_layout_0", R.layout.item_credits_layout);
      sKeys.put("layout/item_head_service_0", R.layout.item_head_service);
      sKeys.put("layout/item_horizontal_services_0", R.layout.item_horizontal_services);
      sKeys.put("layout/item_layout_loading_0", R.layout.item_layout_loading);
      sKeys.put("layout/item_layout_no_data_0", R.layout.item_layout_no_data);
      sKeys.put("layout/item_layout_primary_color_tabs_0", R.layout.item_layout_primary_color_tabs);
      sKeys.put("layout/item_layout_service_single_detail_and_selection_0", R.layout.item_layout_service_single_detail_and_selection);
      sKeys.put("layout/item_layout_test_jerks_0", R.layout.item_layout_test_jerks);
      sKeys.put("layout/item_looking_for_more_0", R.layout.item_looking_for_more);
      sKeys.put("layout/item_new_price_breaks_layout_0", R.layout.item_new_price_breaks_layout);
      sKeys.put("layout/item_no_internet_layout_0", R.layout.item_no_internet_layout);
      sKeys.put("layout/item_on_boarding_0", R.layout.item_on_boarding);
      sKeys.put("layout/item_other_service_0", R.layout.item_other_service);
      sKeys.put("layout/item_payment_break_down_info_0", R.layout.item_payment_break_down_info);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_saved_address_0", R.layout.item_saved_address);
      sKeys.put("layout/item_search_services_child_0", R.layout.item_search_services_child);
      sKeys.put("layout/item_search_services_header_0", R.layout.item_search_services_header);
      sKeys.put("layout/item_service_category_layout_0", R.layout.item_service_category_layout);
      sKeys.put("layout/item_single_option_0", R.layout.item_single_option);
      sKeys.put("layout/item_some_error_layout_0", R.layout.item_some_error_layout);
      sKeys.put("layout/item_supported_half_screen_0", R.layout.item_supported_half_screen);
      sKeys.put("layout/item_top_header_layout_0", R.layout.item_top_header_layout);
      sKeys.put("layout/j_calendar_day_item_0", R.layout.j_calendar_day_item);
      sKeys.put("layout/j_calendar_view_0", R.layout.j_calendar_view);
      sKeys.put("layout/j_rating_bar_view_0", R.layout.j_rating_bar_view);
      sKeys.put("layout/layout_about_service_redesign_0", R.layout.layout_about_service_redesign);
      sKeys.put("layout/layout_active_wallet_header_0", R.layout.layout_active_wallet_header);
      sKeys.put("layout/layout_date_tome_bottom_sheet_0", R.layout.layout_date_tome_bottom_sheet);
      sKeys.put("layout/layout_expired_code_0", R.layout.layout_expired_code);
      sKeys.put("layout/layout_free_wallet_credits_0", R.layout.layout_free_wallet_credits);
      sKeys.put("layout/layout_frequency_bottom_sheet_0", R.layout.layout_frequency_bottom_sheet);
      sKeys.put("layout/layout_get_phone_number_0", R.layout.layout_get_phone_number);
      sKeys.put("layout/layout_hours_bottom_sheet_0", R.layout.layout_hours_bottom_sheet);
      sKeys.put("layout/layout_insurance_providers_list_0", R.layout.layout_insurance_providers_list);
      sKeys.put("layout/layout_item_extra_detail_0", R.layout.layout_item_extra_detail);
      sKeys.put("layout/layout_item_frequency_new_layout_0", R.layout.layout_item_frequency_new_layout);
      sKeys.put("layout/layout_item_sku_summary_0", R.layout.layout_item_sku_summary);
      sKeys.put("layout/layout_list_profile_item_0", R.layout.layout_list_profile_item);
      sKeys.put("layout/layout_materials_need_bottom_sheet_0", R.layout.layout_materials_need_bottom_sheet);
      sKeys.put("layout/layout_multiple_services_bottom_sheet_0", R.layout.layout_multiple_services_bottom_sheet);
      sKeys.put("layout/layout_null_view_0", R.layout.layout_null_view);
      sKeys.put("layout/layout_other_specs_item_0", R.layout.layout_other_specs_item);
      sKeys.put("layout/layout_payment_method_sheet_0", R.layout.layout_payment_method_sheet);
      sKeys.put("layout/layout_photos_section_redesign_0", R.layout.layout_photos_section_redesign);
      sKeys.put("layout/layout_price_break_down_item_new_0", R.layout.layout_price_break_down_item_new);
      sKeys.put("layout/layout_price_summary_sheet_0", R.layout.layout_price_summary_sheet);
      sKeys.put("layout/layout_promo_item_0", R.layout.layout_promo_item);
      sKeys.put("layout/layout_read_more_detail_0", R.layout.layout_read_more_detail);
      sKeys.put("layout/layout_review_our_booking_0", R.layout.layout_review_our_booking);
      sKeys.put("layout/layout_single_item_loading_0", R.layout.layout_single_item_loading);
      sKeys.put("layout/layout_single_profile_detail_item_0", R.layout.layout_single_profile_detail_item);
      sKeys.put("layout/layout_sku_header_item_0", R.layout.layout_sku_header_item);
      sKeys.put("layout/layout_sku_item_0", R.layout.layout_sku_item);
      sKeys.put("layout/layout_sku_list_item_0", R.layout.layout_sku_list_item);
      sKeys.put("layout/layout_sku_list_item_yes_no_0", R.layout.layout_sku_list_item_yes_no);
      sKeys.put("layout/layout_sm_day_show_more_item_0", R.layout.layout_sm_day_show_more_item);
      sKeys.put("layout/layout_sm_loading_0", R.layout.layout_sm_loading);
      sKeys.put("layout/layout_sm_toggle_item_0", R.layout.layout_sm_toggle_item);
      sKeys.put("layout/layout_sm_toggle_reg_0", R.layout.layout_sm_toggle_reg);
      sKeys.put("layout/layout_special_instructions_item_0", R.layout.layout_special_instructions_item);
      sKeys.put("layout/layout_theme_toast_0", R.layout.layout_theme_toast);
      sKeys.put("layout/layout_time_slots_half_item_0", R.layout.layout_time_slots_half_item);
      sKeys.put("layout/layout_time_slots_item_0", R.layout.layout_time_slots_item);
      sKeys.put("layout/layout_used_codes_0", R.layout.layout_used_codes);
      sKeys.put("layout/manage_booking_item_0", R.layout.manage_booking_item);
      sKeys.put("layout/multiple_days_item_full_form_0", R.layout.multiple_days_item_full_form);
      sKeys.put("layout/no_emergency_use_alert_0", R.layout.no_emergency_use_alert);
      sKeys.put("layout/no_jobs_list_item_0", R.layout.no_jobs_list_item);
      sKeys.put("layout/pet_grooming_sku_item_0", R.layout.pet_grooming_sku_item);
      sKeys.put("layout/profile_detail_fragment_0", R.layout.profile_detail_fragment);
      sKeys.put("layout/redeem_smile_pts_sheet_0", R.layout.redeem_smile_pts_sheet);
      sKeys.put("layout/sku_single_item_detail_0", R.layout.sku_single_item_detail);
      sKeys.put("layout/smiles_about_0", R.layout.smiles_about);
      sKeys.put("layout/smiles_success_0", R.layout.smiles_success);
      sKeys.put("layout/wallet_credit_sheet_0", R.layout.wallet_credit_sheet);
      // The last of the 144 entries, so all three layout tables hold the same set of layouts, each
      // spelled the same way in the tag, the resource name and the case.
      sKeys.put("layout/wallet_message_sheet_0", R.layout.wallet_message_sheet);
    }
  }
}
