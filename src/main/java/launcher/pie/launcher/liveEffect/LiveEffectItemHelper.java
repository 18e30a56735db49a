/*
 * Builds and caches the launcher's catalogue of live-effect entries and looks entries up by name.
 * Each entry pairs an icon drawable, a label string resource and a name string with
 * effect-specific resources. Each getter fills its own static list on its first call and returns
 * that same list object on every later call. getItems joins the live, edge and photo lists into
 * one combined list, which the one-argument lookup searches. The weather, leaves, flower, animals,
 * neon-light and footprint groups are reached only through their own getters or the two-argument
 * lookup. When no name matches, both lookups return the combined list's first entry.
 */
package launcher.pie.launcher.liveEffect;

import android.text.TextUtils;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.pie.launcher.liveEffect.blooba.WaterDropItem;
import launcher.pie.launcher.liveEffect.footprint.FootPrintItem;
import launcher.pie.launcher.liveEffect.gif.GifItem;
import launcher.pie.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.pie.launcher.liveEffect.particle.ParticleItem;
import launcher.pie.launcher.liveEffect.particle.PictureParticleItem;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.pie.launcher.liveEffect.rgbLight.RGBLightItem;
import launcher.pie.launcher.liveEffect.wave.WaveItem;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * serves as a holder for the cached lists below.
 */
public abstract class LiveEffectItemHelper {
    /**
     * Scans the caller-supplied list, which may be any group list below, and returns the first
     * entry whose getName() equals name. TextUtils.equals treats two nulls as equal, so a null
     * name matches an entry whose name is null. The raw ArrayList is cast without a check, so a
     * list holding any other element type fails with ClassCastException during iteration.
     */
    public static LiveEffectItem getItemByName(String name, ArrayList items) {
        for (LiveEffectItem item : (ArrayList<LiveEffectItem>) items) {
            if (TextUtils.equals(item.getName(), name)) {
                return item;
            }
        }
        // Reached on no match and on an empty list. The fallback comes from the combined
        // catalogue, not from the list passed in. For example, searching getFootPrintItems() for
        // "xyz" returns the "none" entry built first in getLiveItems, not a footprint entry. This
        // call also builds the combined cache if it does not exist yet.
        return getItems().get(0);
    }

    /**
     * Searches only the combined list from getItems(). A name that exists only in a group outside
     * it, such as "rain" from getWeatherItems, never matches here and falls through to the
     * default.
     */
    public static LiveEffectItem getItemByName(String name){

        ArrayList<LiveEffectItem> items =getItems();
        // "none" is present in the live, edge and photo groups alike. Because live entries come
        // first, a lookup of "none" always returns the live group's instance.
        for (LiveEffectItem item : items) {
            if (TextUtils.equals(item.getName(), name)) {
                return item;
            }
        }
        // Index 0 is the plain LiveEffectItem named "none", because getItems adds the live group
        // before the others and getLiveItems adds that entry first.
        return items.get(0);
    }

    /**
     * Combined cache; it stays null until the first getItems call.
     */
    private static ArrayList<LiveEffectItem> sItems = null;
    /**
     * Built once. Later calls return this same list object, so an element a caller adds or removes
     * is seen by every later caller. addAll copies references, so the elements are the same
     * objects held in the live, edge and photo caches.
     */
    public static ArrayList<LiveEffectItem> getItems() {
        if (null != sItems) {
            return sItems;
        }
        sItems = new ArrayList<>();
        // The order of these three calls fixes the combined indexes. The 18 live entries take 0 to
        // 17, the 3 edge entries 18 to 20 and the 5 photo entries 21 to 25, for 26 in total.
        sItems.addAll(getLiveItems());
        sItems.addAll(getEdgeItems());
        sItems.addAll(getPhotoItems());
        return sItems;
    }


    private static ArrayList<LiveEffectItem> sLiveItems = null;
    /**
     * Builds the main live group once, in the order shown, which also becomes the order of the
     * first 18 combined indexes. Moving the first entry changes the default that both lookups
     * return.
     */
    public static ArrayList<LiveEffectItem> getLiveItems() {
        if (null != sLiveItems) {
            return sLiveItems;
        }
        sLiveItems = new ArrayList<>();
        // A plain LiveEffectItem with no effect-specific resources. Its position at index 0 is
        // what makes it the lookup default.
        sLiveItems.add(new LiveEffectItem(R.drawable.ic_none,
                R.string.live_effect_none, "none"));
        sLiveItems.add(new WeatherItem(R.drawable.ic_snow_flake,
                R.string.live_effect_weathers, "weathers"));
        sLiveItems.add(new FlowerItem(R.drawable.ic_flower,
                R.string.live_effect_flowers, "flower"));
        sLiveItems.add(new LeavesItem(R.drawable.ic_leaves,
                R.string.live_effect_leaves, "leaves"));
        sLiveItems.add(new AnimalsItem(R.drawable.ic_firefly,
                R.string.live_effect_animals, "animals"));
        sLiveItems.add(new WaveItem(R.drawable.ic_wave,
                R.string.live_effect_wave, "wave"));

        //blow bubbles
        int[] bubblePic = {R.drawable.particle_bubble,
                R.drawable.particle_bubble,
                R.drawable.particle_bubble2,
                R.drawable.particle_bubble3,
                R.drawable.particle_bubble4,
                R.drawable.particle_bubble5};

        // The short ParticleItem form takes an icon, a label, a picture array, the name and an
        // int, here 10. The array passed has six entries, with particle_bubble listed twice.
        sLiveItems.add(new ParticleItem(R.drawable.ic_blow_bubble,
                R.string.live_effect_blow_bubbles, bubblePic,
                "blow bubbles", 10));

        //add blooba
        sLiveItems.add(new WaterDropItem(R.drawable.ic_waterdrop,
                R.string.live_effect_waterdrop, R.drawable.blooba_bubble,
                60, "waterdrop"));

        // This and the next three entries follow the WaterDropItem form used for "waterdrop"
        // above: icon, label, the drawable to show, an int and the name. These four pass 10, while
        // "waterdrop" passes 60.
        sLiveItems.add(new WaterDropItem(R.drawable.ic_laugh,
                R.string.live_effect_laugh, R.drawable.blooba_laugh,
                10, "blooba_laugh"));

        sLiveItems.add(new WaterDropItem(R.drawable.ic_pathetic,
                R.string.live_effect_pathetic, R.drawable.blooba_pathetic,
                10, "blooba_pathetic"));

        sLiveItems.add(new WaterDropItem(R.drawable.ic_color,
                R.string.live_effect_color, R.drawable.blooba_color,
                10, "blooba_color"));

        sLiveItems.add(new WaterDropItem(R.drawable.ic_cool,
                R.string.live_effect_cool, R.drawable.blooba_cool,
                10, "blooba_cool"));

        //digital clock
        sLiveItems.add(new BezierClockItem(R.drawable.ic_digital_clock, R.string.live_effect_clock,
                "Clock"));

        // musicPic and rock_music below feed the same short ParticleItem form, with 15 and 8 as
        // the trailing int.
        int[] musicPic = {R.drawable.particle_music,
                R.drawable.particle_music2,
                R.drawable.particle_music3,
                R.drawable.particle_music4,
                R.drawable.particle_music5};

        sLiveItems.add(new ParticleItem(R.drawable.ic_music,
                R.string.live_effect_music, musicPic, "music", 15));

        sLiveItems.add(new FootItem(R.drawable.ic_foot, R.string.live_effect_walk,
                "footprint"));

        int[] rock_music = {R.drawable.particle_rock_music1,
                R.drawable.particle_rock_music2,
                R.drawable.particle_rock_music3,
                R.drawable.particle_rock_music4,
                R.drawable.particle_rock_music5,
                R.drawable.particle_rock_music6,
                R.drawable.particle_rock_music7,
                R.drawable.particle_rock_music8,
                R.drawable.particle_rock_music9,
                R.drawable.particle_rock_music10,
                R.drawable.particle_rock_music11};
        sLiveItems.add(new ParticleItem(R.drawable.ic_rock_music, R.string.live_effect_rock_music
                , rock_music, "rock_music", 8));

        int[] gifWaterPic = {R.drawable.water1,
                R.drawable.water2,
                R.drawable.water3,
                R.drawable.water4,
                R.drawable.water5,
                R.drawable.water6,
                R.drawable.water7,
                R.drawable.water8,
                R.drawable.water9,
                R.drawable.water10,
                R.drawable.water11,
                R.drawable.water12
        };
        // Paired by position with gifWaterPic, twelve entries each; every frame gets the same
        // value.
        int[] sWaterTim = {66,66,66,66,66,66,66,66,66,66,66,66};
        // Unlike the other live entries, this GifItem receives only the frame and timing arrays,
        // with no icon, label or name arguments.
        sLiveItems.add(new GifItem(gifWaterPic, sWaterTim));

        // A one-element picture array with 1 as the trailing int.
        int[] feather = {R.drawable.feather};
        sLiveItems.add(new ParticleItem(R.drawable.ic_feather,
                R.string.live_effect_feather, feather,
                "feather", 1));
        return sLiveItems;
    }

    /**
     * Weather group cache. This group is not part of getItems, so only the two-argument lookup
     * given this list finds its names.
     */
    private static ArrayList<LiveEffectItem> sWeatherItems = null;
    public static ArrayList<LiveEffectItem> getWeatherItems() {
        if (null != sWeatherItems) {
            return sWeatherItems;
        }
        sWeatherItems = new ArrayList<>();

        // Rain, shower, star and raindrops each use a one-element picture array. All weather
        // entries pass 30 except snow2, which passes 20.
        int[] rainPic = {R.drawable.particle_rain};

        sWeatherItems.add(new ParticleItem(R.drawable.ic_rain,
                R.string.live_effect_rain, rainPic, "rain", 30));

        int[] showerPic = {R.drawable.particle_shower};

        sWeatherItems.add(new ParticleItem(R.drawable.ic_shower,
                R.string.live_effect_shower, showerPic, "shower", 30));

        int[] snowPic = {R.drawable.particle_snow1,
                R.drawable.particle_snow3,
                R.drawable.particle_snow4,
                R.drawable.particle_snow5};
        sWeatherItems.add(new ParticleItem(R.drawable.ic_snow1,
                R.string.live_effect_snow, snowPic, "snow", 30));

        // The trailing comma inside the initializer is legal Java and adds no element, so snow2Pic
        // has six entries.
        int[] snow2Pic = {R.drawable.particle_snow2_1,
                R.drawable.particle_snow2_2,
                R.drawable.particle_snow2_3,
                R.drawable.particle_snow2_4,
                R.drawable.particle_snow2_5,
                R.drawable.particle_snow2_6,
        };
        // Uses the same ic_snow_flake icon as the "weathers" entry in the live group.
        sWeatherItems.add(new ParticleItem(R.drawable.ic_snow_flake,
                R.string.live_effect_snow2, snow2Pic, "snow2", 20));

        int[] starPic = {R.drawable.particle_star};
        sWeatherItems.add(new ParticleItem(R.drawable.ic_star,
                R.string.live_effect_star, starPic, "star", 30));

        int[] raindropsPic = {R.drawable.raindrops};
        sWeatherItems.add(new ParticleItem(R.drawable.ic_raindrops,
                R.string.live_effect_raindrops, raindropsPic, "raindrops", 30));
        return sWeatherItems;
    }

    /**
     * Leaves group cache, outside the combined list.
     */
    private static ArrayList<LiveEffectItem> sLeavesItems = null;
    public static ArrayList<LiveEffectItem> getLeavesItems() {
        if (null != sLeavesItems) {
            return sLeavesItems;
        }
        sLeavesItems = new ArrayList<>();
        // "dandelion2" uses particle_dandelion2 alone with trailing int 2. The "leaves1" entry
        // below reuses that drawable inside a two-picture array.
        int[] dandelion = {R.drawable.particle_dandelion2};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves1,
                R.string.live_effect_dandelion2, dandelion, "dandelion2", 2));
        // The six-argument ParticleItem form takes a time array and an order array instead of the
        // single int. Here both have three entries while the picture array has two. The order
        // values 1, 1 and 0 all fall within the picture array's index range.
        int[] reLeavesPic = {R.drawable.particle_red_leaves1,
                R.drawable.particle_red_leaves2};
        int [] reLeavesTime = {1, 1, 1};
        int [] reLeavesOrder = {1, 1, 0};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves,
                R.string.live_effect_leaves0, reLeavesPic, "leaves0", reLeavesTime, reLeavesOrder));
        int[] dandelionPic = {R.drawable.particle_dandelion1, R.drawable.particle_dandelion2};
        // Two time and two order entries for two pictures, with time values 4 and 1.
        int [] dandelionTime = {4, 1};
        int [] dandelionOrder = {1, 0};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves1,
                R.string.live_effect_leaves1, dandelionPic, "leaves1", dandelionTime, dandelionOrder));

        int[] maplePic = {R.drawable.particle_leaves2_1,
                R.drawable.particle_leaves2_2,
                R.drawable.particle_leaves2_3};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves2,
                R.string.live_effect_leaves2, maplePic, "leaves2", 20));

        int[] ginkgoPic = {R.drawable.particle_leaves3_1,
                R.drawable.particle_leaves3_2,
                R.drawable.particle_leaves3_3};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves3,
                R.string.live_effect_leaves3, ginkgoPic, "leaves3", 20));

        int[] pinePic = {R.drawable.particle_leaves4_1, R.drawable.particle_leaves4_2};
        // Pine pairs two pictures with four-entry time and order arrays, alternating order 0, 1,
        // 0, 1.
        int [] pineTime = {1, 1, 1, 1};
        int [] pineOrder = {0, 1, 0, 1};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves4,
                R.string.live_effect_leaves4, pinePic, "leaves4", pineTime, pineOrder));

        int[] starPic = {R.drawable.particle_leaves5_1};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves5,
                R.string.live_effect_leaves5, starPic, "leaves5", 1));

        int[] willowPic = {R.drawable.particle_willow1, R.drawable.particle_willow2,
                R.drawable.particle_willow3, R.drawable.particle_willow4, R.drawable.particle_willow5};
        // Willow has ten time and ten order entries, with order values from 0 to 4 covering the
        // five willow pictures. In every six-argument call in this file, the time and order arrays
        // have equal length and every order value is below the picture array's length.
        int [] willowTime = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        int [] willowOrder = {1, 3, 2, 1, 4, 2, 0, 1, 1, 0};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves7,
                R.string.live_effect_leaves7, willowPic, "leaves7", willowTime, willowOrder));

        int[] oakPic = {R.drawable.particle_leaves8_1, R.drawable.particle_leaves8_2};
        // Oak passes four-entry time and order arrays for two pictures.
        int [] oakTime = {1, 1, 1, 1};
        int [] oakOrder = {0, 0, 0, 0};
        sLeavesItems.add(new ParticleItem(R.drawable.ic_leaves8,
                R.string.live_effect_leaves8, oakPic, "leaves8", oakTime, oakOrder));
        return sLeavesItems;
    }

    /**
     * Flower group cache, outside the combined list.
     */
    private static ArrayList<LiveEffectItem> sFlowerItems = null;
    public static ArrayList<LiveEffectItem> getFlowerItems() {
        if (null != sFlowerItems) {
            return sFlowerItems;
        }
        sFlowerItems = new ArrayList<>();

        // The variable names cross over with the drawables: peach1 holds the peach2_* drawables
        // under name "peach_blossom1", and peach2 holds the peach1_* drawables under
        // "peach_blossom2".
        int[] peach1 = {R.drawable.particle_peach2_1,
                R.drawable.particle_peach2_2,
                R.drawable.particle_peach2_3,
                R.drawable.particle_peach2_4,
                R.drawable.particle_peach2_5,
                R.drawable.particle_peach2_6};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_peach1,
                R.string.live_effect_peach1, peach1, "peach_blossom1", 10));

        int[] peach2 = {R.drawable.particle_peach1_1,
                R.drawable.particle_peach1_2,
                R.drawable.particle_peach1_3,
                R.drawable.particle_peach1_4};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_peach2,
                R.string.live_effect_peach2, peach2, "peach_blossom2", 6));

        int[] rose2 = {R.drawable.particle_rose2_1,
                R.drawable.particle_rose2_2,
                R.drawable.particle_rose2_3,
                R.drawable.particle_rose2_4,
                R.drawable.particle_rose2_5};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_rose2,
                R.string.live_effect_rose2, rose2, "rose2", 10));

        int[] lotus_lamp = {R.drawable.particle_lotus_1,
                R.drawable.particle_lotus_2,
                R.drawable.particle_lotus_3,
                R.drawable.particle_lotus_4,
                R.drawable.particle_lotus_5,
                R.drawable.particle_lotus_6};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_lotus_lamp,
                R.string.live_effect_lotus_lamp, lotus_lamp, "lotus_lamp", 6));

        // The rose drawables use the partic_ prefix, not particle_, and resource names must match
        // exactly.
        int[] rosePic = {R.drawable.partic_rose1, R.drawable.partic_rose2, R.drawable.partic_rose3};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_flower,
                R.string.live_effect_rose, rosePic, "rose", 20));

        int[] flowerPic1 = {R.drawable.particle_flower1_2, R.drawable.particle_flower1_3};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_flower1,
                R.string.live_effect_flower1, flowerPic1, "flower1", 20));

        int[] flowerPic2 = {R.drawable.particle_flower2_1,R.drawable.particle_flower2_2,
                R.drawable.particle_flower2_3};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_flower2,
                R.string.live_effect_flower2, flowerPic2, "flower2", 20));

        int[] flowerPic3 = {R.drawable.particle_sunflower};
        // A single picture with two-entry time {8, 1} and order {0, 0}. Both order values point at
        // index 0, the only picture.
        int[] flowerTime3 = {8, 1};
        int[] flowerOrder3 = {0, 0};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_flower3, R.string.live_effect_flower3,
                flowerPic3, "flower3", flowerTime3, flowerOrder3));

        int[] flowerPic4 = {R.drawable.particle_flower4_1,R.drawable.particle_flower4_2,
                R.drawable.particle_flower4_3};
        // Seven time and order entries over three pictures. The order runs 0, 1, 2 and then
        // repeats 2, staying within indexes 0 to 2.
        int[] flowerTime4 = {1, 1, 1, 1, 1, 1, 1};
        int [] flowerOrder4 = {0, 1, 2, 2, 2, 2, 2};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_flower4, R.string.live_effect_flower4,
                flowerPic4, "flower4", flowerTime4, flowerOrder4));

        int[] flowerPic5 = {R.drawable.particle_flower5_1,R.drawable.particle_flower5_2,
                R.drawable.particle_flower5_3, R.drawable.particle_flower5_4,
                R.drawable.particle_flower5_5};
        sFlowerItems.add(new ParticleItem(R.drawable.ic_flower5, R.string.live_effect_flower5,
                flowerPic5, "flower5", 15));

        return sFlowerItems;
    }

    /**
     * Photo group cache. Its five entries are appended last to the combined list, at indexes 21 to
     * 25.
     */
    private static ArrayList<LiveEffectItem> sPhotoItems = null;
    public static ArrayList<LiveEffectItem> getPhotoItems() {
        if (null != sPhotoItems) {
            return sPhotoItems;
        }
        sPhotoItems = new ArrayList<>();
        sPhotoItems.add(new LiveEffectItem(R.drawable.ic_none,
                R.string.live_effect_none, "none"));
        // PictureParticleItem takes icon, label, an int, name and a boolean. The three entries
        // pass 3, 1 and 3 as the int and false each time.
        sPhotoItems.add(new PictureParticleItem(R.drawable.ic_picture1,
                R.string.live_effect_picture, 3, "picture_paper", false));
        sPhotoItems.add(new PictureParticleItem(R.drawable.ic_picture2,
                R.string.live_effect_picture2, 1, "picture_disc", false));
        sPhotoItems.add(new PictureParticleItem(R.drawable.ic_picture3,
                R.string.live_effect_picture3, 3, "picture_bubbles", false));

        // Built first and configured with setFrame(60) before being added, so the cached list only
        // ever holds the already-configured instance.
        NewtonCradleItem item = new NewtonCradleItem(R.drawable.ic_pendulums,
                R.string.live_effect_pendulums, "pendulums", false);
        item.setFrame(60);
        sPhotoItems.add(item);
        return sPhotoItems;
    }

    private static ArrayList<LiveEffectItem> sAnimalsItems = null;
    /**
     * The method name is spelled getsAnimalsItems, and callers must use that spelling. This group
     * is not part of the combined list.
     */
    public static ArrayList<LiveEffectItem> getsAnimalsItems() {
        if (null != sAnimalsItems) {
            return sAnimalsItems;
        }
        sAnimalsItems = new ArrayList<>();

        int[] fireFlyPic = {R.drawable.particle_firefly1, R.drawable.particle_firefly2};
        sAnimalsItems.add(new ParticleItem(R.drawable.ic_firefly,
                R.string.live_effect_firefly, fireFlyPic, "firefly", 24));
        // Besides a particle entry, this group holds a WaterDropItem in the same five-argument
        // form as the live group's entries.
        sAnimalsItems.add(new WaterDropItem(R.drawable.ic_bird,
                R.string.live_effect_naughty_bird, R.drawable.blooba_bird,
                10, "blooba_bird"));
        // Built with the no-argument GifItem constructor, unlike the twelve-frame GifItem in the
        // live group.
        sAnimalsItems.add(new GifItem());
        return sAnimalsItems;
    }

    /**
     * Edge group cache. Its three entries take combined indexes 18 to 20.
     */
    private static ArrayList<LiveEffectItem> sEdgeItems = null;
    public static ArrayList<LiveEffectItem> getEdgeItems() {
        if (null != sEdgeItems) {
            return sEdgeItems;
        }
        sEdgeItems = new ArrayList<>();
        sEdgeItems.add(new LiveEffectItem(R.drawable.ic_none,
                R.string.live_effect_none, "none"));
        // Seven Android color ints, each with 0xff alpha. The first and last are the same value,
        // 0xfffd0000, so the array holds six distinct colors.
        int[] neonColors = new int[]{0xfffd0000, 0xffffff01,
                0xff01ff01, 0xff01ffff, 0xff0101fe,
                0xffff01fe, 0xfffd0000};
        // Named "Marquee" with a capital M. TextUtils.equals is case-sensitive, so a lookup of
        // "marquee" matches nothing and returns the "none" default. The three trailing ints, 2500,
        // 0 and 10, go to RGBLightItem as given.
        sEdgeItems.add(new RGBLightItem(R.drawable.ic_marquee1,
                R.string.live_effect_marquee, "Marquee", neonColors, 2500, 0, 10));
        // The NeonLightItem carries only icon, label and name. The BreathLightItem entries in
        // getNeonLightItems are a separate cached list.
        sEdgeItems.add(new NeonLightItem(R.drawable.ic_lamp1,
                R.string.live_effect_neon_light, "neon_light"));
        return sEdgeItems;
    }

    /**
     * Neon-light group cache, outside the combined list.
     */
    private static ArrayList<LiveEffectItem> sNeonLightItems = null;
    public static ArrayList<LiveEffectItem> getNeonLightItems() {
        if (null != sNeonLightItems) {
            return sNeonLightItems;
        }
        sNeonLightItems = new ArrayList<>();
        // lamp1 gets six colors, and lamp2 to lamp4 get one each, all with 0xff alpha.
        int[] lamp1Colors = new int[]{0xffff6565, 0xffffff01,
                0xff01ff01, 0xff01ffff, 0xff655ffe,
                0xffff01fe};
        // The names are spelled "lamb1" to "lamb4", and lookups must use these exact strings.
        sNeonLightItems.add(new BreathLightItem(R.drawable.ic_lamp1,
                R.string.live_effect_lamp1, "lamb1", lamp1Colors));
        int[] lamp2Colors = {0xff7d79f4};
        sNeonLightItems.add(new BreathLightItem(R.drawable.ic_lamp2,
                R.string.live_effect_lamp2, "lamb2", lamp2Colors));
        int[] lamp3Colors = {0xffff6565};
        sNeonLightItems.add(new BreathLightItem(R.drawable.ic_lamp3,
                R.string.live_effect_lamp3, "lamb3", lamp3Colors));
        int[] lamp4Colors = {0xffe0e9e0};
        sNeonLightItems.add(new BreathLightItem(R.drawable.ic_lamp4,
                R.string.live_effect_lamp4, "lamb4", lamp4Colors));
        return sNeonLightItems;
    }

    /**
     * Footprint group cache, outside the combined list, so the one-argument lookup never returns
     * these entries.
     */
    private static ArrayList<LiveEffectItem> sFootprintItems = null;
    public static ArrayList<LiveEffectItem> getFootPrintItems() {
        if (null != sFootprintItems) {
            return sFootprintItems;
        }
        sFootprintItems = new ArrayList<>();

        // The cat entry passes a one-drawable array. Each of the other eight entries passes a
        // two-drawable left and right pair.
        int[] cat= {R.drawable.foot_cat};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_cat,
                R.string.live_effect_foot_cat, "footprint_cat", cat));

        int[] footpPic= {R.drawable.foot_left, R.drawable.foot_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot,
                R.string.live_effect_foot, "footprint_default", footpPic));

        int[] chickenPic = {R.drawable.chicken_left, R.drawable.chicken_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_chicken,
                R.string.live_effect_foot_chicken, "footprint_chicken", chickenPic));

        int[] cowPic = {R.drawable.cow_left, R.drawable.cow_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_cow,
                R.string.live_effect_foot_cow, "footprint_cow", cowPic));

        int[] dogPic = {R.drawable.dog_left, R.drawable.dog_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_dog,
                R.string.live_effect_foot_dog, "footprint_dog", dogPic));

        int[] elephantPic = {R.drawable.elephant_left, R.drawable.elephant_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_elephant,
                R.string.live_effect_foot_elepahant, "footprint_elephant", elephantPic));

        int[] gooPic = {R.drawable.goose_left, R.drawable.goose_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_goose,
                R.string.live_effect_foot_goose, "footprint_goose", gooPic));

        int[] frogPic = {R.drawable.frog_left, R.drawable.frog_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_frog,
                R.string.live_effect_foot_frog, "footprint_frog", frogPic));

        int[] shoePic = {R.drawable.shoe_print_left, R.drawable.shoe_print_right};
        sFootprintItems.add(new FootPrintItem(R.drawable.ic_foot_shoe_print,
                R.string.live_effect_foot_shoe, "footprint_shoe", shoePic));

        // Nine footprint entries in total, returned as the same cached list on every later call.
        return sFootprintItems;
    }
}
