/*
 * Describes, as public fields, the layout of a JSON configuration that Gson fills in, where each
 * @SerializedName gives the exact key a field reads from. The root holds shared settings such as
 * the info link, tutorial list, terms, share hashtag and card limit. It also holds one optional
 * section object per campaign kind, each built from its own nested static classes. When a key is
 * missing, object fields stay null and primitive fields keep their default, so readers must
 * null-check a section before walking into it.
 */
package jp.co.ralnotra.android.view.instantWin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InstantWinConfig {

    @SerializedName("info-url")
    public String infoUrl;
    /**
     * Starts as an empty list, so a JSON without "tutorials" yields an empty list rather than
     * null; Gson keeps this initializer because the class has a no-argument constructor it can
     * call.
     */
    @SerializedName("tutorials")
    public List<String> tutorials = new ArrayList<>();
    @SerializedName("terms-of-service")
    public String termsOfServiceName;
    public String termsOfServiceText;

    /**
     * Each campaign section from here on is null unless its key is present, so usually only the
     * sections a given JSON carries are non-null.
     */
    @SerializedName("docomo-data")
    public DocomoData docomoData;

    @SerializedName("zip")
    public ZipInfo zip;

    @SerializedName("coffee-stamp-data")
    public CoffeeStampData coffeeStampData;

    @SerializedName("sqexdq-data")
    public SqexdqData sqexdqData;

    @SerializedName("rakuten-data")
    public RakutenData rakutenData;

    @SerializedName("rakuten-stamp-data")
    public RakutenStampData rakutenStampData;

    @SerializedName("gotouchi-data")
    public GotouchiData gotouchiData;

    @SerializedName("pad-data")
    public PadData padData;

    /**
     * Keyed by the member names of the JSON "offers" object; looking up a name that the JSON lacks
     * returns null.
     */
    @SerializedName("offers")
    public Map<String, Offer> offers;

    @SerializedName("fbf-data")
    public FbfData fbfData;

    @SerializedName("campaign")
    public Campaign campaign;

    @SerializedName("monst-data")
    public MonstData monstData;

    @SerializedName("share-hash-tag")
    public String shareHashTag;

    /**
     * A primitive int, so it stays 0 when the key is absent and callers cannot tell a missing
     * limit from a limit of 0.
     */
    @SerializedName("loyalty-card-max")
    public int loyaltyCardMax = 0;

    /**
     * index is a boxed Integer so an absent key leaves null, which callers can tell apart from an
     * explicit 0; end is kept as a raw string, with no date parsing in this model.
     */
    public static class ZipInfo {
        @SerializedName("name")
        public String name;
        @SerializedName("end")
        public String end;
        @SerializedName("index")
        public Integer index;
    }

    /**
     * events keeps the order of the JSON array; duplicateUrl is a single string for the whole
     * section.
     */
    public static class DocomoData {
        @SerializedName("events")
        public List<Event> events;
        @SerializedName("duplicate-url")
        public String duplicateUrl;

        /**
         * Each section declares its own Event class even where the keys match: this one and the
         * two other six-key Event classes below have identical fields. They are still distinct
         * types and cannot be passed in place of one another. The "-end" values stay unparsed
         * strings.
         */
        public static class Event {
            @SerializedName("trailer")
            public String trailer;
            @SerializedName("banner")
            public String banner;
            @SerializedName("banner-url")
            public String bannerUrl;
            @SerializedName("banner-end")
            public String bannerEnd;
            @SerializedName("coupon-end")
            public String couponEnd;
            @SerializedName("footer")
            public String footer;
        }
    }

    /**
     * Both values are raw strings; any comparison of end against the current time happens in the
     * code that reads this model.
     */
    public static class Campaign {
        @SerializedName("end")
        public String end;
        @SerializedName("end-message")
        public String endMessage;
    }

    /**
     * result and rewards share the Animation shape, so the same plays/delay pair is read for both.
     */
    public static class Offer {
        @SerializedName("banner")
        public String banner;
        @SerializedName("banner-url")
        public String bannerUrl;
        @SerializedName("result")
        public Animation result;
        @SerializedName("rewards")
        public Animation rewards;
        @SerializedName("desc")
        public String desc;
        @SerializedName("wallpaper")
        public String wallpaper;
        @SerializedName("info-url")
        public String infoUrl;
    }

    /**
     * Boxed so that an omitted plays or delay stays null instead of becoming 0; no unit is fixed
     * by this model.
     */
    public static class Animation {
        @SerializedName("plays")
        public Integer plays;
        @SerializedName("delay")
        public Integer delay;
    }

    public static class Common {

    }

    /**
     * Reuses Row, Button, Size and Image across the top-level terms, each course and the
     * campaign-end messages, so a change to one of those classes changes every place it appears.
     * The "WinTAG" key is case-sensitive.
     */
    public static class CoffeeStampData {
        @SerializedName("WinTAG")
        public String winTag;
        @SerializedName("top")
        public Screen top;

        @SerializedName("terms")
        public List<Row> terms;
        @SerializedName("terms-messages")
        public String termsMessages;

        @SerializedName("courses")
        public List<Course> courses;

        @SerializedName("stamp")
        public Image stamp;

        @SerializedName("campaign-end-messages" )
        public CampaignEndMessages campaignEndMessages;

        /**
         * The JSON key "header" fills topHeader; the field name differs from the key, so edit the
         * JSON by the annotation, not the field name.
         */
        public static class Screen {
            @SerializedName("header")
            public String topHeader;
            @SerializedName("top")
            public String top;
            @SerializedName("bottom")
            public String bottom;
        }

        public static class CampaignEndMessages {
            @SerializedName("incomplete")
            public Row incomplete;
            @SerializedName("complete")
            public Row complete;
        }

        /**
         * A generic row: which of image, color, size, button and close are set depends on the
         * JSON. button and close share the Button type with its three state images.
         */
        public static class Row {
            @SerializedName("image")
            public String image;
            @SerializedName("type")
            public String type;
            @SerializedName("color")
            public String color;
            @SerializedName("size")
            public Size size;
            @SerializedName("button")
            public Button button;
            @SerializedName("close")
            public Button close;
        }

        /**
         * Each course carries its own "WinTAG", separate from the section-level one, plus two row
         * lists and one button.
         */
        public static class Course {
            @SerializedName("top")
            public List<Row> top;
            @SerializedName("info")
            public List<Row> info;
            @SerializedName("button")
            public Button button;
            @SerializedName("WinTAG")
            public String winTag;
        }

        /**
         * One size plus separate image names for the enabled, disabled and pressed states.
         */
        public static class Button {
            @SerializedName("size")
            public Size size;
            @SerializedName("images")
            public Images images;

            public static class Images {
                @SerializedName("enabled")
                public String enabled;
                @SerializedName("disabled")
                public String disabled;
                @SerializedName("pressed")
                public String pressed;
            }
        }

        /**
         * Only two states, with no pressed image, unlike Button.Images.
         */
        public static class Image {
            @SerializedName("enabled")
            public String enabled;
            @SerializedName("disabled")
            public String disabled;
        }

        /**
         * width and height are boxed, so a missing dimension reads as null rather than 0.
         */
        public static class Size {
            @SerializedName("width")
            public Integer width;
            @SerializedName("height")
            public Integer height;
        }
    }

    /**
     * A single share object with title, url and text, all strings.
     */
    public static class FbfData {
        @SerializedName("share")
        public Share share;

        public static class Share {
            @SerializedName("title")
            public String title;
            @SerializedName("url")
            public String url;
            @SerializedName("text")
            public String text;
        }
    }



    /**
     * Same six keys as the first section's Event, but declared as its own type.
     */
    public static class PadData {
        @SerializedName("events")
        public List<Event> events;

        public static class Event {
            @SerializedName("trailer")
            public String trailer;
            @SerializedName("banner")
            public String banner;
            @SerializedName("banner-url")
            public String bannerUrl;
            @SerializedName("banner-end")
            public String bannerEnd;
            @SerializedName("coupon-end")
            public String couponEnd;
            @SerializedName("footer")
            public String footer;
        }
    }

    /**
     * Mixes lists, maps and a primitive: eventLimits is an int that stays 0 when absent, while the
     * list and map fields stay null.
     */
    public static class GotouchiData {
        @SerializedName("scan-messages")
        public List<String> scanMessages;
        @SerializedName("expire-message")
        public String expireMessage;
        /**
         * Values are boxed Integers keyed by JSON member name, so a lookup of an unknown code
         * returns null.
         */
        @SerializedName("event-codes")
        public Map<String, Integer> eventCodes;

        @SerializedName("event-limits")
        public int eventLimits;

        @SerializedName("contents")
        public List<String> contents;
        @SerializedName("content-thumbnails")
        public List<String> contentThumbnails;
        @SerializedName("event-thumbnails")
        public List<String> eventThumbnails;
        /**
         * A JSON array of string arrays; for example [["a","b"],["c"]] gives two inner lists of
         * sizes 2 and 1.
         */
        @SerializedName("rewords")
        public List<List<String>> rewords;


        @SerializedName("unlock-information")
        public Map<String, UnlockInformation> unlockInformation;

        /**
         * The three int fields default to 0 when their keys are missing, so 0 cannot be told apart
         * from absent; the key "auto-play" fills autoPlayContent.
         */
        public static class UnlockInformation {
            @SerializedName("message")
            public String message;
            @SerializedName("expire-message")
            public String expireMessage;
            @SerializedName("unlock-key")
            public int unlockKey;
            @SerializedName("reword-key")
            public int rewordKey;
            @SerializedName("auto-play")
            public int autoPlayContent;
        }
    }

    /**
     * Nests deeply: each Monster holds Message lists for several outcomes plus a list of Commands,
     * each Command holds its own Message lists, and a Message may carry a FloatAnimation.
     */
    public static class SqexdqData {

        @SerializedName("events")
        public List<Event> events;
        @SerializedName("monsters")
        public List<Monster> monsters;
        @SerializedName("share-url")
        public String shareUrl;

        public static class Event {
            @SerializedName("trailer")
            public String trailer;
            @SerializedName("banner")
            public String banner;
            @SerializedName("banner-url")
            public String bannerUrl;
            @SerializedName("banner-end")
            public String bannerEnd;
            @SerializedName("header")
            public String header;
            @SerializedName("footer")
            public String footer;
            @SerializedName("nexts")
            public List<String> nexts;
        }

        public static class Monster {
            @SerializedName("next")
            public List<Message> next;
            @SerializedName("empty")
            public List<Message> empty;
            @SerializedName("victory")
            public List<Message> victory;
            @SerializedName("missed")
            public List<Message> missed;
            @SerializedName("commands")
            public List<Command> commands;
            @SerializedName("monster-messages")
            public List<Message> monsterMessages;
            /**
             * nextMonster maps strings to boxed Integers and victoryTags maps strings to Booleans;
             * both are null when their keys are absent.
             */
            @SerializedName("next-monster")
            public Map<String, Integer> nextMonster;
            @SerializedName("victory-tags")
            public Map<String, Boolean> victoryTags;
        }

        public static class Command {
            @SerializedName("images")
            public List<String> images;
            @SerializedName("cast")
            public List<Message> cast;
            @SerializedName("victory")
            public List<Message> victory;
            @SerializedName("missed")
            public List<Message> missed;
        }

        /**
         * duration is a primitive int and reads 0 when omitted; shows and hides are declared as
         * ArrayList, so Gson builds ArrayList instances for them.
         */
        public static class Message {
            @SerializedName("message")
            public String message;
            @SerializedName("duration")
            public int duration;
            @SerializedName("effect")
            public FloatAnimation effect;
            @SerializedName("shows")
            public ArrayList<String> shows;
            @SerializedName("hides")
            public ArrayList<String> hides;
            @SerializedName("monster-name")
            public String monsterName;
            @SerializedName("monster-image")
            public String monsterImage;
            @SerializedName("monster-back")
            public String monsterBack;
            @SerializedName("player-status")
            public String playerStatus;
        }

        /**
         * Each list holds JSON numbers narrowed to Float, or strings for targets and flip-book;
         * nothing here checks that the lists have matching lengths.
         */
        public static class FloatAnimation {
            @SerializedName("alpha")
            public ArrayList<Float> alpha;
            @SerializedName("scale")
            public ArrayList<Float> scale;
            @SerializedName("translation-x")
            public ArrayList<Float> translationX;
            @SerializedName("translation-y")
            public ArrayList<Float> translationY;
            @SerializedName("targets")
            public ArrayList<String> targets;
            @SerializedName("flip-book")
            public ArrayList<String> flipBook;
        }

    }

    /**
     * Five keys, one fewer than the six-key Event classes, since this one has no "coupon-end".
     */
    public static class MonstData {
        @SerializedName("events")
        public List<Event> events;

        public static class Event {
            @SerializedName("trailer")
            public String trailer;
            @SerializedName("banner")
            public String banner;
            @SerializedName("banner-url")
            public String bannerUrl;
            @SerializedName("banner-end")
            public String bannerEnd;
            @SerializedName("footer")
            public String footer;
        }
    }

    /**
     * Same six keys as the first section's Event, again as a separate type.
     */
    public static class RakutenData {
        @SerializedName("events")
        public List<Event> events;

        public static class Event {
            @SerializedName("trailer")
            public String trailer;
            @SerializedName("banner")
            public String banner;
            @SerializedName("banner-url")
            public String bannerUrl;
            @SerializedName("banner-end")
            public String bannerEnd;
            @SerializedName("coupon-end")
            public String couponEnd;
            @SerializedName("footer")
            public String footer;
        }
    }

    /**
     * terms uses this section's own Row, which has only image, type and size, not the richer Row
     * of the coffee-stamp section.
     */
    public static class RakutenStampData {
        @SerializedName("events")
        public List<Event> events;
        @SerializedName("info-url")
        public String infoUrl;
        @SerializedName("terms")
        public List<Row> terms;

        public static class Event {
            @SerializedName("WinTAG")
            public String winTag;
            /**
             * trailer here is a Screen object, not a string as in the other Event classes. A JSON
             * string at this key makes Gson throw JsonSyntaxException for the whole parse.
             */
            @SerializedName("trailer")
            public Screen trailer;
            @SerializedName("banner")
            public String banner;
            @SerializedName("banner-url")
            public String bannerUrl;
            @SerializedName("banner-end")
            public String bannerEnd;
            @SerializedName("footer")
            public String footer;
            @SerializedName("coupon-end")
            public String couponEnd;
            @SerializedName("challenge")
            public Screen challenge;
            @SerializedName("animation")
            public Screen animation;

            /**
             * A list of Screen objects, each with its own image, top and bottom string lists.
             */
            @SerializedName("top")
            public List<Screen> top;

            public static class Screen {
                @SerializedName("images")
                public List<String> images;
                @SerializedName("top")
                public List<String> top;
                @SerializedName("bottom")
                public List<String> bottom;
            }
        }

        public static class Row {
            @SerializedName("image")
            public String image;
            @SerializedName("type")
            public String type;
            /**
             * The qualifier points at this section's Size class; it has the same boxed width and
             * height keys as the coffee-stamp Size.
             */
            @SerializedName("size")
            public RakutenStampData.Size size;
        }

        public static class Size {
            @SerializedName("width")
            public Integer width;
            @SerializedName("height")
            public Integer height;
        }
    }
}
