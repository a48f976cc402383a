package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

/**
 * An animated block of a page: its Lottie animation (from animatedImage, sized by its width and
 * height in dp, as text) on a background colour, shown for duration milliseconds.
 */
public class ZAnimatedSnippetDataType1 implements Serializable, UniversalRvData {
    @SerializedName("bg_color")
    private ColorData bgColor;
    @SerializedName("animated_image")
    private AnimatedImageData animatedImage;
    @SerializedName("duration")
    private Integer duration;

    public ZAnimatedSnippetDataType1(ColorData bgColor, AnimatedImageData animatedImage, Integer duration) {
        this.bgColor = bgColor;
        this.animatedImage = animatedImage;
        this.duration = duration;
    }

    public ColorData getBgColor() { return bgColor; }
    public AnimatedImageData getAnimatedImage() { return animatedImage; }
    public Integer getDuration() { return duration; }

    /** The block's animation. */
    public static class AnimatedImageData implements Serializable {
        @SerializedName("animation_data")
        private AnimationData animationData;

        public AnimatedImageData(AnimationData animationData) { this.animationData = animationData; }

        public AnimationData getAnimationData() { return animationData; }
    }

    /** Where the animation's JSON is loaded from, its size in dp (as the server writes it) and how often it repeats. */
    public static class AnimationData implements Serializable {
        @SerializedName("url")
        private String url;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("repeat_count")
        private Integer repeatCount;

        public AnimationData(String url, String width, String height, Integer repeatCount) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.repeatCount = repeatCount;
        }

        public String getUrl() { return url; }
        public String getWidth() { return width; }
        public String getHeight() { return height; }
        public Integer getRepeatCount() { return repeatCount; }
    }
}
