package com.zomato.restaurantkit.newRestaurant.data.user;

import java.io.Serializable;
import java.util.List;

/** The signed-in user's profile as the edit page keeps it: the user's details and the sections picked from options. */
public class UserProfile implements Serializable {
    /** A profile field picked or typed in a section (birthday, anniversary, gender): its text, hint and options. */
    public static class Section implements Serializable {
        private String text = "";
        private String hint = "";
        private List<Option> options;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getHint() { return hint; }
        public void setHint(String hint) { this.hint = hint; }
        public List<Option> getOptions() { return options; }
        public void setOptions(List<Option> options) { this.options = options; }
    }

    /** An option of a section: what it shows and the id the server knows it by. */
    public static class Option implements Serializable {
        private final String id;
        private final String text;

        public Option(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() { return id; }
        public String getText() { return text; }
    }

    private String name = "";
    private String handle = "";
    private String city = "";
    private String description = "";
    private String phone = "";
    private String email = "";
    private int cityId;
    private Section birthdaySection = new Section();
    private Section anniversarySection = new Section();
    private Section genderSection = new Section();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHandle() { return handle; }
    public void setHandle(String handle) { this.handle = handle; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public Section getBirthdaySection() { return birthdaySection; }
    public Section getAnniversarySection() { return anniversarySection; }
    public Section getGenderSection() { return genderSection; }

    /** The gender picked (the gender section's text). */
    public String getGender() { return genderSection != null ? genderSection.getText() : ""; }
}
