/*
 * Resolves the root view of an inflated layout to the binding class for that layout, for the 88
 * layouts registered in this package, and lists other mappers for the layouts it does not know. A
 * static table turns each R.layout resource id into a local id from 1 to 88. getDataBinder uses
 * that local id to pick a branch, requires the view's tag to equal the layout's exact
 * "layout/<name>_0" string, and then constructs the matching binding. getLayoutId works the other
 * way, turning such a tag string back into the R.layout id through the LayoutTags map. Both tables
 * are filled once in static initializers and are only read by the methods here, so the lookup
 * table, the switch cases and the tag map must stay in step when a layout is added or renamed.
 */
package com.application.zomato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.ActivityDailyNTextMenuBinding;
import com.application.zomato.databinding.ActivityGoldRatingBinding;
import com.application.zomato.databinding.ActivityGoldUnlockBinding;
import com.application.zomato.databinding.ActivityNitroBookmarksBinding;
import com.application.zomato.databinding.ActivityNpsReviewBinding;
import com.application.zomato.databinding.ActivityResMenuCartBinding;
import com.application.zomato.databinding.ActivityTabbedRestaurantBinding;
import com.application.zomato.databinding.ActivityUserFollowBinding;
import com.application.zomato.databinding.CollectionHeaderTitleSubtitleBinding;
import com.application.zomato.databinding.FaqSectionItemBinding;
import com.application.zomato.databinding.FragmentCoverPhotoBinding;
import com.application.zomato.databinding.FragmentDailyNTextMenuBinding;
import com.application.zomato.databinding.FragmentFeedListBinding;
import com.application.zomato.databinding.FragmentGoldCartBinding;
import com.application.zomato.databinding.FragmentTrBookingBinding;
import com.application.zomato.databinding.FragmentVideoRecyclerViewBinding;
import com.application.zomato.databinding.GoldProfileHeaderBinding;
import com.application.zomato.databinding.ItemFooterType1Binding;
import com.application.zomato.databinding.ItemGoldImageBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBottomTitleBinding;
import com.application.zomato.databinding.ItemHorizontalPlanBinding;
import com.application.zomato.databinding.ItemPlanHeaderBinding;
import com.application.zomato.databinding.ItemPlanSearchBinding;
import com.application.zomato.databinding.ItemPlanStoryBinding;
import com.application.zomato.databinding.ItemPlanTutorialBinding;
import com.application.zomato.databinding.ItemPredictedLocationBinding;
import com.application.zomato.databinding.ItemResInfoBarBinding;
import com.application.zomato.databinding.ItemResSectionFooterBinding;
import com.application.zomato.databinding.ItemResSimilarRestaurantsBinding;
import com.application.zomato.databinding.ItemResUpcomingBookingBinding;
import com.application.zomato.databinding.ItemSearchLabelBinding;
import com.application.zomato.databinding.ItemSeperatorBinding;
import com.application.zomato.databinding.ItemSuspendedPlanSectionBinding;
import com.application.zomato.databinding.ItemVerticalPlanBinding;
import com.application.zomato.databinding.ItemVerticalPlanElementBinding;
import com.application.zomato.databinding.ItemVerticalPlanSearchBinding;
import com.application.zomato.databinding.LayoutDummyBinding;
import com.application.zomato.databinding.LayoutEventSnippetBinding;
import com.application.zomato.databinding.LayoutFeedBlogBinding;
import com.application.zomato.databinding.LayoutFeedPhotoBinding;
import com.application.zomato.databinding.LayoutFeedRatingBinding;
import com.application.zomato.databinding.LayoutFeedReviewBinding;
import com.application.zomato.databinding.LayoutFeedSocialSnippetBinding;
import com.application.zomato.databinding.LayoutFeedSubzoneExpertBinding;
import com.application.zomato.databinding.LayoutGoldActivatedBinding;
import com.application.zomato.databinding.LayoutGoldCardBinding;
import com.application.zomato.databinding.LayoutGoldDisclaimerBinding;
import com.application.zomato.databinding.LayoutGoldImageBinding;
import com.application.zomato.databinding.LayoutGoldRenewalBinding;
import com.application.zomato.databinding.LayoutGoldTextViewBinding;
import com.application.zomato.databinding.LayoutGoldUserProfileBinding;
import com.application.zomato.databinding.LayoutImageSelectionBinding;
import com.application.zomato.databinding.LayoutMagicCellBinding;
import com.application.zomato.databinding.LayoutPhotoRowBinding;
import com.application.zomato.databinding.LayoutPreferenceItemBinding;
import com.application.zomato.databinding.LayoutRatingSnippetItemBinding;
import com.application.zomato.databinding.LayoutReviewDraftItemBinding;
import com.application.zomato.databinding.LayoutVideoRecyclerViewBinding;
import com.application.zomato.databinding.LinkEmailLayoutBinding;
import com.application.zomato.databinding.ListItemGoldVatNumberBinding;
import com.application.zomato.databinding.ListItemKeyValueBinding;
import com.application.zomato.databinding.ListItemSpaceBinding;
import com.application.zomato.databinding.LoginOtpBinding;
import com.application.zomato.databinding.LoginSignupBinding;
import com.application.zomato.databinding.LoginVerifyBinding;
import com.application.zomato.databinding.MembershipHeaderBinding;
import com.application.zomato.databinding.NitroSelectCityMsgItemBinding;
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding;
import com.application.zomato.databinding.PersonalDetailsLayoutBinding;
import com.application.zomato.databinding.RatingButtonItemBinding;
import com.application.zomato.databinding.RatingScaleItemViewBinding;
import com.application.zomato.databinding.RecyclerviewOverlayContainerBinding;
import com.application.zomato.databinding.RedUnlockBottomSheetBinding;
import com.application.zomato.databinding.ResInfoBarButtonLayoutBinding;
import com.application.zomato.databinding.RestaurantItemBinding;
import com.application.zomato.databinding.ReviewSocialActionSnippetBinding;
import com.application.zomato.databinding.SearchPageLayoutBinding;
import com.application.zomato.databinding.ShimmerMenuBinding;
import com.application.zomato.databinding.ShimmerMenuHeaderV2Binding;
import com.application.zomato.databinding.ShimmerOrpBinding;
import com.application.zomato.databinding.ShimmerOrpGroceryBinding;
import com.application.zomato.databinding.ShimmerRestaurantFooterBinding;
import com.application.zomato.databinding.SneakpeekHeaderBinding;
import com.application.zomato.databinding.TileProfileHeaderBusinessactionBinding;
import com.application.zomato.databinding.TileProfileHeaderExpertisePillBinding;
import com.application.zomato.databinding.UserBeenHereItemBinding;
import com.application.zomato.databinding.UserCollectionDetailEmptyLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataBinderMapper for this package's own layouts. Each lookup answers only for the
 * layouts registered in INTERNAL_LAYOUT_ID_LOOKUP and returns null, or 0 from getLayoutId, for any
 * other layout. The fourteen mappers from collectDependencies cover the remaining layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout resource ids to dense local ids 1 to 88. SparseIntArray.get returns 0 for a
   * missing key, so 0 means "not a layout of this package", which is why numbering starts at 1.
   * The initial capacity of 88 equals the number of entries put below, so the array does not grow
   * while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);
  
  static {
    // Entries follow the alphabetical order of the layout names and are numbered without gaps.
    // Each number is matched by a case label in getDataBinder. Changing a number here without
    // moving that case would make getDataBinder check the view against another layout's tag and
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_n_text_menu, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_rating, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_unlock, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nitro_bookmarks, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nps_review, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_res_menu_cart, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabbed_restaurant, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_follow, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_header_title_subtitle, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_section_item, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cover_photo, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_n_text_menu, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_list, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_cart, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tr_booking, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_recycler_view, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gold_profile_header, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_type_1, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_image, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_small_card, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_small_card_bottom_title, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_plan, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_header, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_search, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_story, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_tutorial, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_predicted_location, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_info_bar, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_section_footer, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_similar_restaurants, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_upcoming_booking, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_label, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seperator, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suspended_plan_section, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_plan, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_plan_element, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_plan_search, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dummy, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_snippet, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_blog, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_photo, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_rating, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_review, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_social_snippet, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_subzone_expert, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_activated, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_card, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_disclaimer, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_image, 49);
    // Local id 50 is the last id in the first block: (50 - 1) / 50 = 0, so layout_gold_renewal is
    // resolved by the second, flat switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_renewal, 50);
    // Local id 51 starts the second block: (51 - 1) / 50 = 1, so layout_gold_text_view is resolved
    // inside the nested switch for ids 51 to 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_text_view, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_user_profile, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_selection, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_magic_cell, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_row, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preference_item, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_snippet_item, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_draft_item, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_recycler_view, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_email_layout, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gold_vat_number, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_key_value, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_space, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_otp, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_signup, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_verify, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_header, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nitro_select_city_msg_item, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_review_page_items_fragment, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_details_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_button_item, 71);
    // Local id 72 is the only layout whose binding is built from a View array. It is also the only
    // id that the View[] overload of getDataBinder handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_scale_item_view, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_overlay_container, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_unlock_bottom_sheet, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_info_bar_button_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restaurant_item, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_social_action_snippet, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_page_layout, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_menu, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_menu_header_v2, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_orp, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_orp_grocery, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_restaurant_footer, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sneakpeek_header, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_profile_header_businessaction, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_profile_header_expertise_pill, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_been_here_item, 87);
    // 88 is the highest local id, which keeps (id - 1) / 50 at 0 or 1. An id above 100 would give
    // a block index of 2 or more, and the outer switch in getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_collection_detail_empty_layout, 88);
  }
  
  /**
   * Returns the mappers of fourteen other packages, which cover layouts this mapper does not
   * register. A new list and new mapper instances are created on every call. The initial capacity
   * of 14 matches the number of adds, so the list does not grow, and the returned order is the
   * order of the adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first entry is the data binding library's base adapters mapper. The rest are each
    // package's own DataBinderMapperImpl, referenced by fully qualified name because they share
    // this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
    result.add(new com.calvizo.commonWidgetizedUiKit.DataBinderMapperImpl());
    result.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
    result.add(new com.library.zomato.ordering.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.library.locations.DataBinderMapperImpl());
    result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new com.zomato.walletkit.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Builds the binding for a single root view. The resource id is turned into a local id, the
   * view's tag is required and compared with that layout's exact tag, and the matching binding
   * constructor receives the component and the view. Returns null for a layout missing from the
   * lookup table. Throws RuntimeException when a registered layout's view has no tag, and
   * IllegalArgumentException when the tag belongs to another layout. For example,
   * R.layout.login_otp gives local id 64, block (64 - 1) / 50 = 1, and a view tagged
   * "layout/login_otp_0" yields a LoginOtpBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Used only to hold the null returned from the inner default branches.
    ViewDataBinding viewDataBinding;
    // The view's tag is read once and then compared against each layout's expected string with
    // String.equals. A tag of any other type, or a string with a different suffix, fails the match
    // and ends in IllegalArgumentException.
    Object object;
    // Unknown resource ids come back as 0, because no entry in the table is ever stored with the
    // value 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this package registered get past this check. The tag is checked before any branch,
    // so a registered layout inflated without a tag fails with a RuntimeException instead of
    // quietly producing null.
    if (localizedLayoutId > 0) {
      object = view.getTag();
      if (object == null)
        throw new RuntimeException("view must have a tag"); 
    } else {
      // Returning null instead of throwing leaves the layout to another mapper. No tag is read on
      // this path, so an untagged view of a layout that is not registered here does not throw.
      return null;
    } 
    // Local ids are handled in blocks of 50
    switch ((localizedLayoutId - 1) / 50) {
      // Reached only for a block index other than 0 or 1. Local ids 1 to 50 give index 0 and ids
      // 51 to 88 give index 1.
      default:
        return null;
      // Block 1 covers local ids 51 to 88. Every inner case returns or throws except case 88, and
      // the code after the inner switch also returns or throws. Control from this block therefore
      // never reaches case 0 or the second switch.
      case 1:
        switch (localizedLayoutId) {
          default:
            viewDataBinding = null;
            return viewDataBinding;
          // Every case compares the tag with a string made of "layout/", the layout name and "_0".
          // The same strings are the keys of LayoutTags.layoutIdsByTag, so getLayoutId maps
          // "layout/layout_gold_text_view_0" back to R.layout.layout_gold_text_view.
          case 51:
            if ("layout/layout_gold_text_view_0".equals(object))
              return new LayoutGoldTextViewBinding(component, view); 
            // The message includes the received tag, which names the layout the view actually came
            // from. This makes a mismatch between the passed layoutId and the inflated view
            // visible in the exception.
            throw new IllegalArgumentException("The tag for layout_gold_text_view is invalid. Received: " + object);
          case 52:
            if ("layout/layout_gold_user_profile_0".equals(object))
              return new LayoutGoldUserProfileBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_gold_user_profile is invalid. Received: " + object);
          case 53:
            if ("layout/layout_image_selection_0".equals(object))
              return new LayoutImageSelectionBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_image_selection is invalid. Received: " + object);
          case 54:
            if ("layout/layout_magic_cell_0".equals(object))
              return new LayoutMagicCellBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_magic_cell is invalid. Received: " + object);
          case 55:
            if ("layout/layout_photo_row_0".equals(object))
              return new LayoutPhotoRowBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_photo_row is invalid. Received: " + object);
          case 56:
            if ("layout/layout_preference_item_0".equals(object))
              return new LayoutPreferenceItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_preference_item is invalid. Received: " + object);
          // Local id 57 lands here because (57 - 1) / 50 = 1. Like every case in this block, it
          // matches on the local id alone, never on the raw resource id.
          case 57:
            if ("layout/layout_rating_snippet_item_0".equals(object))
              return new LayoutRatingSnippetItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_rating_snippet_item is invalid. Received: " + object);
          case 58:
            if ("layout/layout_review_draft_item_0".equals(object))
              return new LayoutReviewDraftItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_review_draft_item is invalid. Received: " + object);
          case 59:
            if ("layout/layout_video_recycler_view_0".equals(object))
              return new LayoutVideoRecyclerViewBinding(component, view); 
            throw new IllegalArgumentException("The tag for layout_video_recycler_view is invalid. Received: " + object);
          case 60:
            if ("layout/link_email_layout_0".equals(object))
              return new LinkEmailLayoutBinding(component, view); 
            throw new IllegalArgumentException("The tag for link_email_layout is invalid. Received: " + object);
          case 61:
            if ("layout/list_item_gold_vat_number_0".equals(object))
              return new ListItemGoldVatNumberBinding(component, view); 
            throw new IllegalArgumentException("The tag for list_item_gold_vat_number is invalid. Received: " + object);
          case 62:
            if ("layout/list_item_key_value_0".equals(object))
              return new ListItemKeyValueBinding(component, view); 
            throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + object);
          case 63:
            if ("layout/list_item_space_0".equals(object))
              return new ListItemSpaceBinding(component, view); 
            throw new IllegalArgumentException("The tag for list_item_space is invalid. Received: " + object);
          // The login layouts at ids 64 to 66 follow the same pattern: an exact tag match yields a
          // new binding for the single view, and anything else throws.
          case 64:
            if ("layout/login_otp_0".equals(object))
              return new LoginOtpBinding(component, view); 
            throw new IllegalArgumentException("The tag for login_otp is invalid. Received: " + object);
          case 65:
            if ("layout/login_signup_0".equals(object))
              return new LoginSignupBinding(component, view); 
            throw new IllegalArgumentException("The tag for login_signup is invalid. Received: " + object);
          case 66:
            if ("layout/login_verify_0".equals(object))
              return new LoginVerifyBinding(component, view); 
            throw new IllegalArgumentException("The tag for login_verify is invalid. Received: " + object);
          case 67:
            if ("layout/membership_header_0".equals(object))
              return new MembershipHeaderBinding(component, view); 
            throw new IllegalArgumentException("The tag for membership_header is invalid. Received: " + object);
          case 68:
            if ("layout/nitro_select_city_msg_item_0".equals(object))
              return new NitroSelectCityMsgItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for nitro_select_city_msg_item is invalid. Received: " + object);
          case 69:
            if ("layout/nps_review_page_items_fragment_0".equals(object))
              return new NpsReviewPageItemsFragmentBinding(component, view); 
            throw new IllegalArgumentException("The tag for nps_review_page_items_fragment is invalid. Received: " + object);
          case 70:
            if ("layout/personal_details_layout_0".equals(object))
              return new PersonalDetailsLayoutBinding(component, view); 
            throw new IllegalArgumentException("The tag for personal_details_layout is invalid. Received: " + object);
          case 71:
            if ("layout/rating_button_item_0".equals(object))
              return new RatingButtonItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for rating_button_item is invalid. Received: " + object);
          case 72:
            // rating_scale_item_view is built through its View[] constructor even for a single
            // root, by wrapping the view in a one-element array. This is the same constructor that
            // the View[] overload of getDataBinder calls with all of its views.
            if ("layout/rating_scale_item_view_0".equals(object))
              return new RatingScaleItemViewBinding(component, new View[] { view }); 
            throw new IllegalArgumentException("The tag for rating_scale_item_view is invalid. Received: " + object);
          case 73:
            if ("layout/recyclerview_overlay_container_0".equals(object))
              return new RecyclerviewOverlayContainerBinding(component, view); 
            throw new IllegalArgumentException("The tag for recyclerview_overlay_container is invalid. Received: " + object);
          case 74:
            if ("layout/red_unlock_bottom_sheet_0".equals(object))
              return new RedUnlockBottomSheetBinding(component, view); 
            throw new IllegalArgumentException("The tag for red_unlock_bottom_sheet is invalid. Received: " + object);
          case 75:
            if ("layout/res_info_bar_button_layout_0".equals(object))
              return new ResInfoBarButtonLayoutBinding(component, view); 
            throw new IllegalArgumentException("The tag for res_info_bar_button_layout is invalid. Received: " + object);
          case 76:
            if ("layout/restaurant_item_0".equals(object))
              return new RestaurantItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for restaurant_item is invalid. Received: " + object);
          case 77:
            if ("layout/review_social_action_snippet_0".equals(object))
              return new ReviewSocialActionSnippetBinding(component, view); 
            throw new IllegalArgumentException("The tag for review_social_action_snippet is invalid. Received: " + object);
          case 78:
            if ("layout/search_page_layout_0".equals(object))
              return new SearchPageLayoutBinding(component, view); 
            throw new IllegalArgumentException("The tag for search_page_layout is invalid. Received: " + object);
          // The shimmer layouts at ids 79 to 83 keep their full layout names in the tag, including
          // the _v2 and _grocery parts, so each tag string is distinct before the shared _0
          // suffix.
          case 79:
            if ("layout/shimmer_menu_0".equals(object))
              return new ShimmerMenuBinding(component, view); 
            throw new IllegalArgumentException("The tag for shimmer_menu is invalid. Received: " + object);
          case 80:
            if ("layout/shimmer_menu_header_v2_0".equals(object))
              return new ShimmerMenuHeaderV2Binding(component, view); 
            throw new IllegalArgumentException("The tag for shimmer_menu_header_v2 is invalid. Received: " + object);
          case 81:
            if ("layout/shimmer_orp_0".equals(object))
              return new ShimmerOrpBinding(component, view); 
            throw new IllegalArgumentException("The tag for shimmer_orp is invalid. Received: " + object);
          case 82:
            if ("layout/shimmer_orp_grocery_0".equals(object))
              return new ShimmerOrpGroceryBinding(component, view); 
            throw new IllegalArgumentException("The tag for shimmer_orp_grocery is invalid. Received: " + object);
          case 83:
            if ("layout/shimmer_restaurant_footer_0".equals(object))
              return new ShimmerRestaurantFooterBinding(component, view); 
            throw new IllegalArgumentException("The tag for shimmer_restaurant_footer is invalid. Received: " + object);
          case 84:
            if ("layout/sneakpeek_header_0".equals(object))
              return new SneakpeekHeaderBinding(component, view); 
            throw new IllegalArgumentException("The tag for sneakpeek_header is invalid. Received: " + object);
          case 85:
            if ("layout/tile_profile_header_businessaction_0".equals(object))
              return new TileProfileHeaderBusinessactionBinding(component, view); 
            throw new IllegalArgumentException("The tag for tile_profile_header_businessaction is invalid. Received: " + object);
          case 86:
            if ("layout/tile_profile_header_expertise_pill_0".equals(object))
              return new TileProfileHeaderExpertisePillBinding(component, view); 
            throw new IllegalArgumentException("The tag for tile_profile_header_expertise_pill is invalid. Received: " + object);
          case 87:
            if ("layout/user_been_here_item_0".equals(object))
              return new UserBeenHereItemBinding(component, view); 
            throw new IllegalArgumentException("The tag for user_been_here_item is invalid. Received: " + object);
          // Case 88 breaks out instead of returning inline, so its check runs below the inner
          // switch. Only id 88 reaches that code, because every other case in this block returns
          // or throws.
          case 88:
            break;
        } 
        // This check closes block 1 with either a return or a throw, so block 1 never falls
        // through into case 0.
        if ("layout/user_collection_detail_empty_layout_0".equals(object))
          return new UserCollectionDetailEmptyLayoutBinding(component, view); 
        throw new IllegalArgumentException("The tag for user_collection_detail_empty_layout is invalid. Received: " + object);
      // Block 0, local ids 1 to 50, breaks out of the outer switch. The second switch below then
      // decides these ids on the full local id.
      case 0:
        break;
    } 
    // The case labels here are not in numeric order: 18 to 50 come first, then 1 to 16. Java
    // switch dispatch does not depend on label order. Id 17 alone breaks out to the
    // gold_profile_header check after the switch.
    switch (localizedLayoutId) {
      default:
        viewDataBinding = null;
        return viewDataBinding;
      // For example, R.layout.item_footer_type_1 maps to local id 18, and (18 - 1) / 50 = 0
      // selects block 0. This case then returns an ItemFooterType1Binding when the tag is
      // "layout/item_footer_type_1_0".
      case 18:
        if ("layout/item_footer_type_1_0".equals(object))
          return new ItemFooterType1Binding(component, view); 
        throw new IllegalArgumentException("The tag for item_footer_type_1 is invalid. Received: " + object);
      case 19:
        if ("layout/item_gold_image_0".equals(object))
          return new ItemGoldImageBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_gold_image is invalid. Received: " + object);
      case 20:
        if ("layout/item_home_small_card_0".equals(object))
          return new ItemHomeSmallCardBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_home_small_card is invalid. Received: " + object);
      case 21:
        if ("layout/item_home_small_card_bottom_title_0".equals(object))
          return new ItemHomeSmallCardBottomTitleBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_home_small_card_bottom_title is invalid. Received: " + object);
      case 22:
        if ("layout/item_horizontal_plan_0".equals(object))
          return new ItemHorizontalPlanBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_horizontal_plan is invalid. Received: " + object);
      case 23:
        if ("layout/item_plan_header_0".equals(object))
          return new ItemPlanHeaderBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_plan_header is invalid. Received: " + object);
      case 24:
        if ("layout/item_plan_search_0".equals(object))
          return new ItemPlanSearchBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_plan_search is invalid. Received: " + object);
      case 25:
        if ("layout/item_plan_story_0".equals(object))
          return new ItemPlanStoryBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_plan_story is invalid. Received: " + object);
      case 26:
        if ("layout/item_plan_tutorial_0".equals(object))
          return new ItemPlanTutorialBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_plan_tutorial is invalid. Received: " + object);
      case 27:
        if ("layout/item_predicted_location_0".equals(object))
          return new ItemPredictedLocationBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_predicted_location is invalid. Received: " + object);
      case 28:
        if ("layout/item_res_info_bar_0".equals(object))
          return new ItemResInfoBarBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_res_info_bar is invalid. Received: " + object);
      case 29:
        if ("layout/item_res_section_footer_0".equals(object))
          return new ItemResSectionFooterBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_res_section_footer is invalid. Received: " + object);
      case 30:
        if ("layout/item_res_similar_restaurants_0".equals(object))
          return new ItemResSimilarRestaurantsBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_res_similar_restaurants is invalid. Received: " + object);
      case 31:
        if ("layout/item_res_upcoming_booking_0".equals(object))
          return new ItemResUpcomingBookingBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_res_upcoming_booking is invalid. Received: " + object);
      case 32:
        if ("layout/item_search_label_0".equals(object))
          return new ItemSearchLabelBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_search_label is invalid. Received: " + object);
      case 33:
        if ("layout/item_seperator_0".equals(object))
          return new ItemSeperatorBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_seperator is invalid. Received: " + object);
      case 34:
        if ("layout/item_suspended_plan_section_0".equals(object))
          return new ItemSuspendedPlanSectionBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_suspended_plan_section is invalid. Received: " + object);
      case 35:
        if ("layout/item_vertical_plan_0".equals(object))
          return new ItemVerticalPlanBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_vertical_plan is invalid. Received: " + object);
      case 36:
        if ("layout/item_vertical_plan_element_0".equals(object))
          return new ItemVerticalPlanElementBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_vertical_plan_element is invalid. Received: " + object);
      case 37:
        if ("layout/item_vertical_plan_search_0".equals(object))
          return new ItemVerticalPlanSearchBinding(component, view); 
        throw new IllegalArgumentException("The tag for item_vertical_plan_search is invalid. Received: " + object);
      // Even layout_dummy needs an exact tag match. No branch accepts an untagged or differently
      // tagged view.
      case 38:
        if ("layout/layout_dummy_0".equals(object))
          return new LayoutDummyBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_dummy is invalid. Received: " + object);
      case 39:
        if ("layout/layout_event_snippet_0".equals(object))
          return new LayoutEventSnippetBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_event_snippet is invalid. Received: " + object);
      case 40:
        if ("layout/layout_feed_blog_0".equals(object))
          return new LayoutFeedBlogBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_feed_blog is invalid. Received: " + object);
      case 41:
        if ("layout/layout_feed_photo_0".equals(object))
          return new LayoutFeedPhotoBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_feed_photo is invalid. Received: " + object);
      case 42:
        if ("layout/layout_feed_rating_0".equals(object))
          return new LayoutFeedRatingBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_feed_rating is invalid. Received: " + object);
      case 43:
        if ("layout/layout_feed_review_0".equals(object))
          return new LayoutFeedReviewBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_feed_review is invalid. Received: " + object);
      case 44:
        if ("layout/layout_feed_social_snippet_0".equals(object))
          return new LayoutFeedSocialSnippetBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_feed_social_snippet is invalid. Received: " + object);
      case 45:
        if ("layout/layout_feed_subzone_expert_0".equals(object))
          return new LayoutFeedSubzoneExpertBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_feed_subzone_expert is invalid. Received: " + object);
      case 46:
        if ("layout/layout_gold_activated_0".equals(object))
          return new LayoutGoldActivatedBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_gold_activated is invalid. Received: " + object);
      case 47:
        if ("layout/layout_gold_card_0".equals(object))
          return new LayoutGoldCardBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_gold_card is invalid. Received: " + object);
      case 48:
        if ("layout/layout_gold_disclaimer_0".equals(object))
          return new LayoutGoldDisclaimerBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_gold_disclaimer is invalid. Received: " + object);
      case 49:
        if ("layout/layout_gold_image_0".equals(object))
          return new LayoutGoldImageBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_gold_image is invalid. Received: " + object);
      // Local id 50 is the top of block 0, since (50 - 1) / 50 = 0. Id 51 would give 1 and be
      // handled by the nested switch instead.
      case 50:
        if ("layout/layout_gold_renewal_0".equals(object))
          return new LayoutGoldRenewalBinding(component, view); 
        throw new IllegalArgumentException("The tag for layout_gold_renewal is invalid. Received: " + object);
      // Ids 1 to 16 follow. As elsewhere, an exact tag match returns a new binding built from the
      // component and the single view.
      case 1:
        if ("layout/activity_daily_n_text_menu_0".equals(object))
          return new ActivityDailyNTextMenuBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_daily_n_text_menu is invalid. Received: " + object);
      case 2:
        if ("layout/activity_gold_rating_0".equals(object))
          return new ActivityGoldRatingBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_gold_rating is invalid. Received: " + object);
      case 3:
        if ("layout/activity_gold_unlock_0".equals(object))
          return new ActivityGoldUnlockBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_gold_unlock is invalid. Received: " + object);
      case 4:
        if ("layout/activity_nitro_bookmarks_0".equals(object))
          return new ActivityNitroBookmarksBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_nitro_bookmarks is invalid. Received: " + object);
      case 5:
        if ("layout/activity_nps_review_0".equals(object))
          return new ActivityNpsReviewBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_nps_review is invalid. Received: " + object);
      case 6:
        if ("layout/activity_res_menu_cart_0".equals(object))
          return new ActivityResMenuCartBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_res_menu_cart is invalid. Received: " + object);
      case 7:
        if ("layout/activity_tabbed_restaurant_0".equals(object))
          return new ActivityTabbedRestaurantBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_tabbed_restaurant is invalid. Received: " + object);
      case 8:
        if ("layout/activity_user_follow_0".equals(object))
          return new ActivityUserFollowBinding(component, view); 
        throw new IllegalArgumentException("The tag for activity_user_follow is invalid. Received: " + object);
      case 9:
        if ("layout/collection_header_title_subtitle_0".equals(object))
          return new CollectionHeaderTitleSubtitleBinding(component, view); 
        throw new IllegalArgumentException("The tag for collection_header_title_subtitle is invalid. Received: " + object);
      case 10:
        if ("layout/faq_section_item_0".equals(object))
          return new FaqSectionItemBinding(component, view); 
        throw new IllegalArgumentException("The tag for faq_section_item is invalid. Received: " + object);
      case 11:
        if ("layout/fragment_cover_photo_0".equals(object))
          return new FragmentCoverPhotoBinding(component, view); 
        throw new IllegalArgumentException("The tag for fragment_cover_photo is invalid. Received: " + object);
      case 12:
        if ("layout/fragment_daily_n_text_menu_0".equals(object))
          return new FragmentDailyNTextMenuBinding(component, view); 
        throw new IllegalArgumentException("The tag for fragment_daily_n_text_menu is invalid. Received: " + object);
      case 13:
        if ("layout/fragment_feed_list_0".equals(object))
          return new FragmentFeedListBinding(component, view); 
        throw new IllegalArgumentException("The tag for fragment_feed_list is invalid. Received: " + object);
      // Nothing in this method treats activity, fragment or item layouts differently. Only the
      // local id and the tag decide the branch.
      case 14:
        if ("layout/fragment_gold_cart_0".equals(object))
          return new FragmentGoldCartBinding(component, view); 
        throw new IllegalArgumentException("The tag for fragment_gold_cart is invalid. Received: " + object);
      case 15:
        if ("layout/fragment_tr_booking_0".equals(object))
          return new FragmentTrBookingBinding(component, view); 
        throw new IllegalArgumentException("The tag for fragment_tr_booking is invalid. Received: " + object);
      case 16:
        if ("layout/fragment_video_recycler_view_0".equals(object))
          return new FragmentVideoRecyclerViewBinding(component, view); 
        throw new IllegalArgumentException("The tag for fragment_video_recycler_view is invalid. Received: " + object);
      // Id 17 breaks out instead of returning inline. No other id reaches the check after this
      // switch, because every other case returns or throws.
      case 17:
        break;
    } 
    // gold_profile_header is matched like the others: the tag must equal its _0 string, otherwise
    // IllegalArgumentException reports the tag that was received.
    if ("layout/gold_profile_header_0".equals(object))
      return new GoldProfileHeaderBinding(component, view); 
    throw new IllegalArgumentException("The tag for gold_profile_header is invalid. Received: " + object);
  }
  
  /**
   * Handles layouts whose binding spans several root views. The tag of the first view decides the
   * match, and all views go to the binding constructor. An empty array returns null before any
   * lookup. Of this package's layouts, only local id 72, rating_scale_item_view, is handled here.
   * Any other registered layout returns null, as does a layoutId missing from the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    ViewDataBinding viewDataBinding;
    // This check comes first because views[0] is read below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0)
      return null; 
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The tags of the remaining views in the array are
      // not checked.
      Object tag = views[0].getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Every local id other than 72, including ids the single-view method handles, goes to
      // default and returns null.
      switch (localizedLayoutId) {
        default:
          viewDataBinding = null;
          return viewDataBinding;
        case 72:
          break;
      } 
      // For example, a two-element array with views[0] tagged "layout/rating_scale_item_view_0"
      // and layoutId R.layout.rating_scale_item_view gives local id 72 and a
      // RatingScaleItemViewBinding built over both views.
      if ("layout/rating_scale_item_view_0".equals(tag))
        return new RatingScaleItemViewBinding(component, views); 
      throw new IllegalArgumentException("The tag for rating_scale_item_view is invalid. Received: " + tag);
    } 
    // Ids not in the lookup table return null without reading any tag.
    return null;
  }
  
  /**
   * Looks up a tag string and returns the R.layout resource id, not a local id, even though the
   * variable is called localizedLayoutId. A null tag, or a tag missing from
   * LayoutTags.layoutIdsByTag, yields 0. For example, "layout/login_otp_0" returns
   * R.layout.login_otp, which getDataBinder would turn into local id 64.
   */
  @Override
  public final int getLayoutId(String tag) {
    Integer localizedLayoutId;
    // A null tag returns 0 at once. Otherwise the map value is unboxed with intValue only after
    // the null check, because calling intValue on the null result for a missing key would throw
    // NullPointerException.
    return (tag == null) ? 0 : (!((localizedLayoutId = LayoutTags.layoutIdsByTag.get(tag)) != null) ? 0 : localizedLayoutId.intValue());
  }
  
  /**
   * Holds the tag-to-resource-id map. As a static nested class, its initializer runs on first use
   * of LayoutTags, which in this class is the first getLayoutId call. The map is therefore not
   * built while only getDataBinder is used.
   */
  public static final class LayoutTags {
    /**
     * Holds 88 entries, one per layout, keyed by the exact tag strings that getDataBinder compares
     * against. With HashMap's default load factor of 0.75, the requested capacity of 88 rounds up
     * to a table of 128 with a resize threshold of 96, so filling the map never rehashes.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(88);
    
    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id
      // boxed with Integer.valueOf. A key here must match the string in that layout's case in
      // getDataBinder character for character, or getLayoutId and getDataBinder disagree about the
      // same view.
      layoutIdsByTag.put("layout/activity_daily_n_text_menu_0", Integer.valueOf(R.layout.activity_daily_n_text_menu));
      layoutIdsByTag.put("layout/activity_gold_rating_0", Integer.valueOf(R.layout.activity_gold_rating));
      layoutIdsByTag.put("layout/activity_gold_unlock_0", Integer.valueOf(R.layout.activity_gold_unlock));
      layoutIdsByTag.put("layout/activity_nitro_bookmarks_0", Integer.valueOf(R.layout.activity_nitro_bookmarks));
      layoutIdsByTag.put("layout/activity_nps_review_0", Integer.valueOf(R.layout.activity_nps_review));
      layoutIdsByTag.put("layout/activity_res_menu_cart_0", Integer.valueOf(R.layout.activity_res_menu_cart));
      layoutIdsByTag.put("layout/activity_tabbed_restaurant_0", Integer.valueOf(R.layout.activity_tabbed_restaurant));
      layoutIdsByTag.put("layout/activity_user_follow_0", Integer.valueOf(R.layout.activity_user_follow));
      layoutIdsByTag.put("layout/collection_header_title_subtitle_0", Integer.valueOf(R.layout.collection_header_title_subtitle));
      layoutIdsByTag.put("layout/faq_section_item_0", Integer.valueOf(R.layout.faq_section_item));
      layoutIdsByTag.put("layout/fragment_cover_photo_0", Integer.valueOf(R.layout.fragment_cover_photo));
      layoutIdsByTag.put("layout/fragment_daily_n_text_menu_0", Integer.valueOf(R.layout.fragment_daily_n_text_menu));
      layoutIdsByTag.put("layout/fragment_feed_list_0", Integer.valueOf(R.layout.fragment_feed_list));
      layoutIdsByTag.put("layout/fragment_gold_cart_0", Integer.valueOf(R.layout.fragment_gold_cart));
      layoutIdsByTag.put("layout/fragment_tr_booking_0", Integer.valueOf(R.layout.fragment_tr_booking));
      layoutIdsByTag.put("layout/fragment_video_recycler_view_0", Integer.valueOf(R.layout.fragment_video_recycler_view));
      layoutIdsByTag.put("layout/gold_profile_header_0", Integer.valueOf(R.layout.gold_profile_header));
      layoutIdsByTag.put("layout/item_footer_type_1_0", Integer.valueOf(R.layout.item_footer_type_1));
      layoutIdsByTag.put("layout/item_gold_image_0", Integer.valueOf(R.layout.item_gold_image));
      layoutIdsByTag.put("layout/item_home_small_card_0", Integer.valueOf(R.layout.item_home_small_card));
      layoutIdsByTag.put("layout/item_home_small_card_bottom_title_0", Integer.valueOf(R.layout.item_home_small_card_bottom_title));
      layoutIdsByTag.put("layout/item_horizontal_plan_0", Integer.valueOf(R.layout.item_horizontal_plan));
      layoutIdsByTag.put("layout/item_plan_header_0", Integer.valueOf(R.layout.item_plan_header));
      layoutIdsByTag.put("layout/item_plan_search_0", Integer.valueOf(R.layout.item_plan_search));
      layoutIdsByTag.put("layout/item_plan_story_0", Integer.valueOf(R.layout.item_plan_story));
      layoutIdsByTag.put("layout/item_plan_tutorial_0", Integer.valueOf(R.layout.item_plan_tutorial));
      layoutIdsByTag.put("layout/item_predicted_location_0", Integer.valueOf(R.layout.item_predicted_location));
      layoutIdsByTag.put("layout/item_res_info_bar_0", Integer.valueOf(R.layout.item_res_info_bar));
      layoutIdsByTag.put("layout/item_res_section_footer_0", Integer.valueOf(R.layout.item_res_section_footer));
      layoutIdsByTag.put("layout/item_res_similar_restaurants_0", Integer.valueOf(R.layout.item_res_similar_restaurants));
      layoutIdsByTag.put("layout/item_res_upcoming_booking_0", Integer.valueOf(R.layout.item_res_upcoming_booking));
      layoutIdsByTag.put("layout/item_search_label_0", Integer.valueOf(R.layout.item_search_label));
      layoutIdsByTag.put("layout/item_seperator_0", Integer.valueOf(R.layout.item_seperator));
      layoutIdsByTag.put("layout/item_suspended_plan_section_0", Integer.valueOf(R.layout.item_suspended_plan_section));
      layoutIdsByTag.put("layout/item_vertical_plan_0", Integer.valueOf(R.layout.item_vertical_plan));
      layoutIdsByTag.put("layout/item_vertical_plan_element_0", Integer.valueOf(R.layout.item_vertical_plan_element));
      layoutIdsByTag.put("layout/item_vertical_plan_search_0", Integer.valueOf(R.layout.item_vertical_plan_search));
      layoutIdsByTag.put("layout/layout_dummy_0", Integer.valueOf(R.layout.layout_dummy));
      layoutIdsByTag.put("layout/layout_event_snippet_0", Integer.valueOf(R.layout.layout_event_snippet));
      layoutIdsByTag.put("layout/layout_feed_blog_0", Integer.valueOf(R.layout.layout_feed_blog));
      layoutIdsByTag.put("layout/layout_feed_photo_0", Integer.valueOf(R.layout.layout_feed_photo));
      layoutIdsByTag.put("layout/layout_feed_rating_0", Integer.valueOf(R.layout.layout_feed_rating));
      layoutIdsByTag.put("layout/layout_feed_review_0", Integer.valueOf(R.layout.layout_feed_review));
      layoutIdsByTag.put("layout/layout_feed_social_snippet_0", Integer.valueOf(R.layout.layout_feed_social_snippet));
      layoutIdsByTag.put("layout/layout_feed_subzone_expert_0", Integer.valueOf(R.layout.layout_feed_subzone_expert));
      layoutIdsByTag.put("layout/layout_gold_activated_0", Integer.valueOf(R.layout.layout_gold_activated));
      layoutIdsByTag.put("layout/layout_gold_card_0", Integer.valueOf(R.layout.layout_gold_card));
      layoutIdsByTag.put("layout/layout_gold_disclaimer_0", Integer.valueOf(R.layout.layout_gold_disclaimer));
      layoutIdsByTag.put("layout/layout_gold_image_0", Integer.valueOf(R.layout.layout_gold_image));
      layoutIdsByTag.put("layout/layout_gold_renewal_0", Integer.valueOf(R.layout.layout_gold_renewal));
      layoutIdsByTag.put("layout/layout_gold_text_view_0", Integer.valueOf(R.layout.layout_gold_text_view));
      layoutIdsByTag.put("layout/layout_gold_user_profile_0", Integer.valueOf(R.layout.layout_gold_user_profile));
      layoutIdsByTag.put("layout/layout_image_selection_0", Integer.valueOf(R.layout.layout_image_selection));
      layoutIdsByTag.put("layout/layout_magic_cell_0", Integer.valueOf(R.layout.layout_magic_cell));
      layoutIdsByTag.put("layout/layout_photo_row_0", Integer.valueOf(R.layout.layout_photo_row));
      layoutIdsByTag.put("layout/layout_preference_item_0", Integer.valueOf(R.layout.layout_preference_item));
      layoutIdsByTag.put("layout/layout_rating_snippet_item_0", Integer.valueOf(R.layout.layout_rating_snippet_item));
      layoutIdsByTag.put("layout/layout_review_draft_item_0", Integer.valueOf(R.layout.layout_review_draft_item));
      layoutIdsByTag.put("layout/layout_video_recycler_view_0", Integer.valueOf(R.layout.layout_video_recycler_view));
      layoutIdsByTag.put("layout/link_email_layout_0", Integer.valueOf(R.layout.link_email_layout));
      layoutIdsByTag.put("layout/list_item_gold_vat_number_0", Integer.valueOf(R.layout.list_item_gold_vat_number));
      layoutIdsByTag.put("layout/list_item_key_value_0", Integer.valueOf(R.layout.list_item_key_value));
      layoutIdsByTag.put("layout/list_item_space_0", Integer.valueOf(R.layout.list_item_space));
      layoutIdsByTag.put("layout/login_otp_0", Integer.valueOf(R.layout.login_otp));
      layoutIdsByTag.put("layout/login_signup_0", Integer.valueOf(R.layout.login_signup));
      layoutIdsByTag.put("layout/login_verify_0", Integer.valueOf(R.layout.login_verify));
      layoutIdsByTag.put("layout/membership_header_0", Integer.valueOf(R.layout.membership_header));
      layoutIdsByTag.put("layout/nitro_select_city_msg_item_0", Integer.valueOf(R.layout.nitro_select_city_msg_item));
      layoutIdsByTag.put("layout/nps_review_page_items_fragment_0", Integer.valueOf(R.layout.nps_review_page_items_fragment));
      layoutIdsByTag.put("layout/personal_details_layout_0", Integer.valueOf(R.layout.personal_details_layout));
      layoutIdsByTag.put("layout/rating_button_item_0", Integer.valueOf(R.layout.rating_button_item));
      // The tag for local id 72 is listed like any other. getLayoutId does not distinguish layouts
      // whose bindings take a View array.
      layoutIdsByTag.put("layout/rating_scale_item_view_0", Integer.valueOf(R.layout.rating_scale_item_view));
      layoutIdsByTag.put("layout/recyclerview_overlay_container_0", Integer.valueOf(R.layout.recyclerview_overlay_container));
      layoutIdsByTag.put("layout/red_unlock_bottom_sheet_0", Integer.valueOf(R.layout.red_unlock_bottom_sheet));
      layoutIdsByTag.put("layout/res_info_bar_button_layout_0", Integer.valueOf(R.layout.res_info_bar_button_layout));
      layoutIdsByTag.put("layout/restaurant_item_0", Integer.valueOf(R.layout.restaurant_item));
      layoutIdsByTag.put("layout/review_social_action_snippet_0", Integer.valueOf(R.layout.review_social_action_snippet));
      layoutIdsByTag.put("layout/search_page_layout_0", Integer.valueOf(R.layout.search_page_layout));
      layoutIdsByTag.put("layout/shimmer_menu_0", Integer.valueOf(R.layout.shimmer_menu));
      layoutIdsByTag.put("layout/shimmer_menu_header_v2_0", Integer.valueOf(R.layout.shimmer_menu_header_v2));
      layoutIdsByTag.put("layout/shimmer_orp_0", Integer.valueOf(R.layout.shimmer_orp));
      layoutIdsByTag.put("layout/shimmer_orp_grocery_0", Integer.valueOf(R.layout.shimmer_orp_grocery));
      layoutIdsByTag.put("layout/shimmer_restaurant_footer_0", Integer.valueOf(R.layout.shimmer_restaurant_footer));
      layoutIdsByTag.put("layout/sneakpeek_header_0", Integer.valueOf(R.layout.sneakpeek_header));
      layoutIdsByTag.put("layout/tile_profile_header_businessaction_0", Integer.valueOf(R.layout.tile_profile_header_businessaction));
      layoutIdsByTag.put("layout/tile_profile_header_expertise_pill_0", Integer.valueOf(R.layout.tile_profile_header_expertise_pill));
      layoutIdsByTag.put("layout/user_been_here_item_0", Integer.valueOf(R.layout.user_been_here_item));
      // This is the last of the 88 entries and matches local id 88 in INTERNAL_LAYOUT_ID_LOOKUP. A
      // layout added to the lookup table needs an entry here too, or getLayoutId returns 0 for its
      // tag.
      layoutIdsByTag.put("layout/user_collection_detail_empty_layout_0", Integer.valueOf(R.layout.user_collection_detail_empty_layout));
    }
  }
}
