package com.application.zomato.user.profile.viewModel;

import android.view.View;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.List;

/**
 * What a user profile's header shows: cover and profile image, name, handle and description, the
 * review and follower counts, follow or the own-profile actions (add photo, edit profile), the
 * check-in tag ("count | text"), the expertises and an action text; [callback] hears the taps.
 */
public class UserProfileHeaderViewModel implements Serializable {

    /** Hears the header's taps. */
    public interface Callback {
        void onHeaderClicked();

        void onAddPhotoClicked();

        void onEditProfileClicked();

        void onFollowersClicked();

        /** The check-in tag (the red circle by the heading) was tapped. */
        void onHeadingInfoRedCircleClicked();
    }

    /** Told when the header of a profile that may be followed or edited is tapped, with the profile's id. */
    public interface FollowUserEditInterface {
        void onProfileHeaderClicked(String profileId);
    }

    /** The profile a header tap is about and who hears of it. */
    public static class ProfileData {
        public final String profileId;
        public final FollowUserEditInterface listener;

        public ProfileData(String profileId, FollowUserEditInterface listener) {
            this.profileId = profileId;
            this.listener = listener;
        }
    }

    /** The profile image and the text laid over it (when there is text, the image is hidden). */
    public static class ProfileImage implements Serializable {
        public final String url;
        public final TextData overlayTextData;

        public ProfileImage(String url, TextData overlayTextData) {
            this.url = url;
            this.overlayTextData = overlayTextData;
        }
    }

    /** A header button: its text and the icon font code at its start. */
    public static class ButtonData implements Serializable {
        private final String buttonText;
        private final String endIcon;

        public ButtonData(String buttonText, String endIcon) {
            this.buttonText = buttonText;
            this.endIcon = endIcon;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getEndIcon() {
            return endIcon;
        }
    }

    public String coverImageUrl;
    public boolean selfProfile;
    public boolean imageClickDisabled;
    public ProfileImage profileImage;
    public String name;
    /** The link that opens the user's public profile (none: the profile is not set up yet). */
    public String profileLink;
    public String handle;
    public String description;
    public int reviewsCount;
    public int followersCount;
    public boolean showFollowButton;
    public boolean following;
    public String secondaryText;
    public List<String> expertises;
    public String expertiseViewMoreText;
    public ButtonData addPhotoButtonData = new ButtonData(null, null);
    public ButtonData editProfileButtonData = new ButtonData(null, null);
    public String actionText;
    /** What a tap on the profile image does (its server action). */
    public ActionItemData actionData;
    public String tagColor;
    public String tagText;
    public int tagCount;
    public List<String> businessActions;
    public List<String> expertisePills;
    public Callback callback;
    /** Hears a tap on the header's follow button (none: the tap does nothing). */
    public transient View.OnClickListener headerClickListener;
    public boolean actionInProgress;
    public String profileId;
    public FollowUserEditInterface followUserEditInterface;

    public boolean isActionInProgress() { return actionInProgress; }

    public String getProfileId() { return profileId; }

    public FollowUserEditInterface getFollowUserEditInterface() { return followUserEditInterface; }

    /** The profile a header tap is about (null while the header has no profile id). */
    public ProfileData getProfileData() {
        return profileId == null ? null : new ProfileData(profileId, followUserEditInterface);
    }

    public String getCoverImageUrl() { return coverImageUrl; }

    public boolean isSelfProfile() { return selfProfile; }

    public boolean isImageClickDisabled() { return imageClickDisabled; }

    public ProfileImage getProfileImage() { return profileImage; }

    public String getName() { return name; }

    public String getHandle() { return handle; }

    public String getDescription() { return description; }

    public int getReviewsCount() { return reviewsCount; }

    public int getFollowersCount() { return followersCount; }

    public boolean getShowFollowButton() { return showFollowButton; }

    public boolean isFollowing() { return following; }

    public String getSecondaryText() { return secondaryText; }

    public List<String> getExpertises() { return expertises; }

    public String getExpertiseViewMoreText() { return expertiseViewMoreText; }

    public ButtonData getAddPhotoButtonData() { return addPhotoButtonData; }

    public ButtonData getEditProfileButtonData() { return editProfileButtonData; }

    public String getActionText() { return actionText; }

    public String getTagColor() { return tagColor; }

    public String getTagText() { return tagText; }

    public int getTagCount() { return tagCount; }

    public List<String> getBusinessActions() { return businessActions; }

    public List<String> getExpertisePills() { return expertisePills; }

    public Callback getCallback() { return callback; }
}
