/*
 * Fills a TestServer with fixed JSON response bodies so that the code reading them can be driven
 * from known data. Each dataSetN extension function makes a fixed run of setter calls, and each
 * setter at the end of the file only assigns its string to one TestServer property, so those
 * string properties are the only shared state. A dataset overwrites only the properties it sets.
 * dataSet2 and dataSet3 set six (user, MMR state, banner, coupon collections, footer links,
 * exchange limits), so running either after dataSet1 leaves dataSet1's values in all the rest.
 * Inside the JSON, ids link the fixtures: collections list reward ids, user rewards and
 * exchange-limit keys point back at reward ids, and the loyalty card instance points at the card
 * id.
 */
package jp.co.ralnotra.android.test

/**
 * Loads the fullest fixture set: an unverified, opted-out user with zero points, a default and an
 * opted-in banner list, two coupon catalogues with disjoint reward ids (1–8 for the main list,
 * 11–19 for the reward-detail list), user holdings for each catalogue, exchange limits keyed by
 * the detail ids, and loyalty card data. Each setter is called exactly once here and each writes a
 * different property, so the order of the calls does not change what ends up stored. It only
 * matters that no dataset run later overwrites a property a test relies on.
 */
fun TestServer.dataSet1() {

    // Identity fixture with id 1 and isVerified false. dataSet2 and dataSet3 send the same four
    // keys with ids 2 and 3 and isVerified true, so switching datasets flips verification. Like
    // every fixture except the empty collections, this raw string is not trimmed and keeps its
    // leading newline and indentation. JSON allows whitespace around values, so a standard parser
    // reads it the same as the compact form.
    setUserData(
        """
    {
        "id": 1,
        "nickname": "Test User",
        "avatar": "https://i.pravatar.cc/300?u=1",
        "isVerified": false
    }
    """
    )

    // Zero points with isOptedIn false is the starting state. With a balance of 0, the only reward
    // in this dataset whose points_required does not exceed the balance is reward 19 of the
    // reward-detail catalogue, which costs 0. Every main-catalogue reward costs at least 300, so
    // any comparison of balance against cost comes out short for all of them.
    setMMRState(
        """
    {
        "points": 0,
        "isOptedIn": false
    }
    """
    )

    // Default banner list with two entries, each pairing an imageUrl with a target url. dataSet2
    // and dataSet3 replace it with three and four entries. Neither of them sets the opted-in list
    // below, so after a switch that list still holds these dataSet1 entries.
    setPromotionBanner(
        """
    {
        "banners": [
            {
                "imageUrl": "https://dummyimage.com/686x228?text=baidu",
                "url": "https://baidu.com"
            },
            {
                "imageUrl": "https://dummyimage.com/686x228?text=google",
                "url": "https://google.com"
            }
        ]
    }
    """
    )
    // Banner list stored in a separate property from the default list, also with two entries. Both
    // entries share the same target url and differ only in imageUrl, so a test that must tell the
    // two banners apart can do it only by image.
    setPromotionBannerOptedIn(
        """
    {
        "banners": [
            {
                "imageUrl": "https://cms-cdn.dev.example/media_library/13734/file.png",
                "url": "https://www.google.com/"
            },
            {
                "imageUrl": "https://cms-cdn.dev.example/media_library/13756/file.png",
                "url": "https://www.google.com/"
            }
        ]
    }
    """
    )
    // Main catalogue with four collections whose reward_ids (1,2,8 / 3,4 / 5,6 / 7) each resolve
    // to exactly one entry in rewards. The rewards are listed in collection order, not id order,
    // so lookups must go by id rather than position. Price cases: reward 1 has coupon_price 0
    // against storefront_price 330, reward 2 has 165 against 330, and reward 8 repeats reward 2's
    // prices with show_discount_icon false and rewardType 3. coupon_collection_id and
    // gacha_game.reward_id both point at id 1. In each mobile-order daypart list, the
    // breakfast-regular window 290–1430 is exactly breakfast 290–620 joined to regular 620–1430,
    // while every delivery daypart spans 0–1440.
    setCouponCollections(
        """
           {
            "collections": [
                {
                    "id": 1,
                    "t_title": {
                        "en": "Special Coupons",
                        "ja": "スペシャルクーポン"
                    },
                    "t_subtitle": {
                        "en": "Mobile Order Only",
                        "ja": "モバイルオーダー限定"
                    },
                    "reward_ids": [1, 2, 8],
                    "reward_preview_count": 0
                },
                {
                    "id": 2,
                    "t_title": {
                        "en": "Original Goods",
                        "ja": "オリジナルグッズ"
                    },
                    "t_subtitle": {
                        "en": "",
                        "ja": ""
                    },
                    "reward_ids": [3, 4],
                    "reward_preview_count": 0
                },
                {
                    "id": 3,
                    "t_title": {
                        "en": "Digital",
                        "ja": "デジタル"
                    },
                    "t_subtitle": {
                        "en": "",
                        "ja": ""
                    },
                    "reward_ids": [5, 6],
                    "reward_preview_count": 0
                },
                {
                    "id": 4,
                    "t_title": {
                        "en": "1 Year Free Tickets",
                        "ja": "1年間無料券"
                    },
                    "t_subtitle": {
                        "en": "",
                        "ja": ""
                    },
                    "reward_ids": [7],
                    "reward_preview_count": 0
                }
            ],
            "rewards": [
                {
                    "id": 1,
                    "title": "ドリンクLサイズ 無料クーポン",
                    "points_required": 600,
                    "coupon_price": 0,
                    "storefront_price": 330,
                    "show_discount_icon": true,
                    "rewardType": 1,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 2,
                    "title": "マックフライポテトL 半額クーポン",
                    "points_required": 370,
                    "coupon_price": 165,
                    "storefront_price": 330,
                    "show_discount_icon": true,
                    "rewardType": 1,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/8905/3808.m.png?20250109120119"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 8,
                    "title": "マックフライポテトL 半額クーポン",
                    "points_required": 370,
                    "coupon_price": 165,
                    "storefront_price": 330,
                    "show_discount_icon": false,
                    "rewardType": 3,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 3,
                    "title": "バーガーハウス オリジナル ポテト柄キャンバスバッグ",
                    "points_required": 4000,
                    "show_discount_icon": true,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/20/2060-PoteNage-DAI.m.png?20240829124836"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 4,
                    "title": "バーガーハウスコラボ LoungeFly ミニバックパック",
                    "points_required": 12000,
                    "show_discount_icon": true,
                    "rewardType": 2,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2293/3222.m.png?20240829124833",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 5,
                    "title": "バーガーハウス オリジナル スマートフォン用壁紙",
                    "points_required": 300,
                    "show_discount_icon": true,
                    "rewardType": 2,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2293/3222.m.png?20240829124833"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 6,
                    "title": "バーガーハウス オリジナル LINEスタンプ",
                    "points_required": 300,
                    "show_discount_icon": true,
                    "rewardType": 2,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/9141/2102_Bundle.m.png?20241217185738"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                },
                {
                    "id": 7,
                    "title": "お好きなセット 1年間無料券",
                    "points_required": 800000,
                    "show_discount_icon": true,
                    "rewardType": 3,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926"
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": ""
                }
            ],
            "coupon_collection_id": 1,
            "gacha_game": {
                "points_required": 700,
                "entry_banner": {
                    "url": "https://imgur.com/ZwXYNRG",
                    "url2x": "",
                    "url3x": ""
                },
                "title": "test1",
                "tier1": {
                    "title": "tier1",
                    "title_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "disclaimer": "tier1",
                    "reward_ids": [102]
                },
                "tier2": {
                    "title": "tier2",
                    "title_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "disclaimer": "tier2",
                    "reward_ids": [135]
                },
                "tier3": {
                    "title": "tier3",
                    "title_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "disclaimer": "tier3",
                    "reward_ids": [146]
                },
                "countdown_in_seconds": 13,
                "reward_id": 1,
                "theme": {
                    "gacha_bag_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "gacha_bag_opened_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "brand_character_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "head_bar_title_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "prompt_bubble_start_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "indicator_select_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "indicator_selected_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "prize_decoration_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "prize_back_light_rare_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "prize_back_light_super_rare_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "background_color": "",
                    "background_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "background_customization_css": "",
                    "prompt_bubble_select_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    },
                    "prize_list_head_image": {
                        "url": "",
                        "url2x": "",
                        "url3x": ""
                    }
                }
            },
            "mop_daypart_ability_lists": {
                "2025-04-08": {
                    "daypart_abilities": [
                        {
                            "daypart": "DAYPART_BREAKFAST",
                            "checkoutable": [
                                {
                                    "start": 290,
                                    "end": 620
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 620,
                                    "end": 1430
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_BREAKFAST_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 290,
                                    "end": 1430
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_HIRU_MAC",
                            "checkoutable": [
                                {
                                    "start": 620,
                                    "end": 840
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_YORU_MAC",
                            "checkoutable": [
                                {
                                    "start": 1020,
                                    "end": 1430
                                }
                            ]
                        }
                    ]
                },
                "2025-04-09": {
                    "daypart_abilities": [
                        {
                            "daypart": "DAYPART_BREAKFAST",
                            "checkoutable": [
                                {
                                    "start": 290,
                                    "end": 620
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 620,
                                    "end": 1430
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_BREAKFAST_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 290,
                                    "end": 1430
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_HIRU_MAC",
                            "checkoutable": [
                                {
                                    "start": 620,
                                    "end": 840
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_YORU_MAC",
                            "checkoutable": [
                                {
                                    "start": 1020,
                                    "end": 1430
                                }
                            ]
                        }
                    ]
                }
            },
            "mc_delivery_daypart_ability_lists": {
                "2025-04-08": {
                    "daypart_abilities": [
                        {
                            "daypart": "DAYPART_BREAKFAST",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_BREAKFAST_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_HIRU_MAC",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_YORU_MAC",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        }
                    ]
                },
                "2025-04-09": {
                    "daypart_abilities": [
                        {
                            "daypart": "DAYPART_BREAKFAST",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_BREAKFAST_REGULAR",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_HIRU_MAC",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        },
                        {
                            "daypart": "DAYPART_YORU_MAC",
                            "checkoutable": [
                                {
                                    "start": 0,
                                    "end": 1440
                                }
                            ]
                        }
                    ]
                }
            }
        }
    """
    )
    // The only fixture passed through trimIndent. trimIndent drops the blank first and last lines
    // and the shared indent, so the stored text is exactly {} and has no collections or rewards
    // keys at all.
    setEmptyCollections(
        """
        {}
    """.trimIndent()
    )
    // Reward-detail catalogue with ids 11–19, kept apart from the main ids 1–8 so both catalogues
    // can be held at once. Each reward adds inventory_state, and exhausted is true for 13, 16 and
    // 18 only. Reward 11 has no usable_end_at key, reward 17 has a smaller usable_end_at than the
    // rest, and exchange_end_at is a string that is non-empty only on rewards 12 to 15. Reward 19
    // costs 0 points. In both catalogues the notes text puts a doubled backslash before each n. A
    // raw string keeps both backslashes, so JSON decoding yields one backslash and n rather than a
    // newline.
    setCouponCollectionsRewardDetail(
        """
    {
            "collections": [
                {
                    "id": 1,
                    "t_title": {
                        "en": "Special Coupons",
                        "ja": "スペシャルクーポン"
                    },
                    "t_subtitle": {
                        "en": "Mobile Order Only",
                        "ja": "モバイルオーダー限定"
                    },
                    "reward_ids": [11, 12, 18, 19],
                    "reward_preview_count": 0
                },
                {
                    "id": 2,
                    "t_title": {
                        "en": "Original Goods",
                        "ja": "オリジナルグッズ"
                    },
                    "t_subtitle": {
                        "en": "",
                        "ja": ""
                    },
                    "reward_ids": [13, 14],
                    "reward_preview_count": 0
                },
                {
                    "id": 3,
                    "t_title": {
                        "en": "Digital",
                        "ja": "デジタル"
                    },
                    "t_subtitle": {
                        "en": "",
                        "ja": ""
                    },
                    "reward_ids": [15, 16],
                    "reward_preview_count": 0
                },
                {
                    "id": 4,
                    "t_title": {
                        "en": "1 Year Free Tickets",
                        "ja": "1年間無料券"
                    },
                    "t_subtitle": {
                        "en": "",
                        "ja": ""
                    },
                    "reward_ids": [17],
                    "reward_preview_count": 0
                }
            ],
            "rewards": [
                {
                    "id": 11,
                    "title": "ドリンクLサイズ 無料クーポン",
                    "points_required": 600,
                    "coupon_price": 0,
                    "storefront_price": 330,
                    "show_discount_icon": true,
                    "rewardType": 1,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "alert": "",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "https://www.google.com",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": false
                    }
                },
                {
                    "id": 12,
                    "title": "マックフライポテトL 半額クーポン",
                    "points_required": 370,
                    "coupon_price": 165,
                    "storefront_price": 330,
                    "show_discount_icon": true,
                    "rewardType": 1,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/8905/3808.m.png?20250109120119",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "1740211200",
                    "subtitle": "",
                    "external_detail_page_url": "https://www.google.com",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": false
                    }
                },
                {
                    "id": 18,
                    "title": "マックフライポテトL 半額クーポン",
                    "points_required": 370,
                    "coupon_price": 165,
                    "storefront_price": 330,
                    "show_discount_icon": false,
                    "rewardType": 3,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "https://www.google.com",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": true
                    }
                },
                {
                    "id": 13,
                    "title": "バーガーハウス オリジナル ポテト柄キャンバスバッグ",
                    "points_required": 4000,
                    "show_discount_icon": true,
                    "rewardType": 4,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/20/2060-PoteNage-DAI.m.png?20240829124836",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "1740211200",
                    "subtitle": "",
                    "external_detail_page_url": "https://www.google.com",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": true
                    }
                },
                {
                    "id": 14,
                    "title": "バーガーハウスコラボ LoungeFly ミニバックパック",
                    "points_required": 12000,
                    "show_discount_icon": true,
                    "rewardType": 2,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2293/3222.m.png?20240829124833",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "1740211200",
                    "subtitle": "",
                    "external_detail_page_url": "https://www.google.com",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": false
                    }
                },
                {
                    "id": 15,
                    "title": "バーガーハウス オリジナル スマートフォン用壁紙",
                    "points_required": 300,
                    "show_discount_icon": true,
                    "rewardType": 2,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2293/3222.m.png?20240829124833",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "1740211200",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": false
                    }
                },
                {
                    "id": 16,
                    "title": "バーガーハウス オリジナル LINEスタンプ",
                    "points_required": 300,
                    "show_discount_icon": true,
                    "rewardType": 2,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/9141/2102_Bundle.m.png?20241217185738",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": true
                    }
                },
                {
                    "id": 17,
                    "title": "お好きなセット 1年間無料券",
                    "points_required": 800000,
                    "show_discount_icon": true,
                    "rewardType": 3,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※一回の提示につき2セットまでご利用いただけます。\\n※期間中、何度でもご利用いただけます。\\n※もらえるおもちゃ・えほん・ずかんは、店頭にてご確認ください。\\n※本とおもちゃは数に限りがあります。\\n※おもちゃがなくなった場合は、代替アイテムになります。\\nプレミアムローストコーヒー（ホット・アイス）、ティー（ホット・アイス）、カフェラテ（ホット・アイス）はお選びいただけません。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。\\n※店頭価格は店舗によって異なります。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1640995200,
                    "alert": "「○○」は一部店舗で終了しています。",
                    "disclaimer": "※「赤辛てりやき」は辛味が苦手な方はご注意ください。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": false
                    }
                },
                {
                    "id": 19,
                    "title": "ハッピーセット ドリンク 無料クーポン",
                    "points_required": 0,
                    "coupon_price": 0,
                    "storefront_price": 120,
                    "show_discount_icon": true,
                    "rewardType": 1,
                    "image": {
                        "url": "https://www.stg.shop.example/product_images/2056/3110-cocacola.m.png?20240829124926",
                        "width": 300,
                        "height": 300
                    },
                    "details": "[4行まで] 無料で楽しめるハッピーセットドリンク。素早い茶色の狐が怠けた犬を飛び越えました。素早い茶色の狐が怠けた犬を飛び越えました。",
                    "notes": "※無料クーポンです。\\n※一回の提示につき1個まで。\\n※期間中、何度でもご利用いただけます。\\n※表記している商品・サイズのみ有効です。\\n※税込価格での表示です。",
                    "usable_days_since_exchange": 30,
                    "usable_end_at": 1740211200,
                    "alert": "",
                    "disclaimer": "※無料クーポンのため、他の割引との併用はできません。",
                    "exchange_start_at": "",
                    "exchange_end_at": "",
                    "subtitle": "",
                    "external_detail_page_url": "https://www.google.com",
                    "product_code": "",
                    "start_time_of_day": "",
                    "end_time_of_day": "",
                    "symbol_after_coupon_price": "",
                    "total_quantity": "",
                    "maximum_exchanges_per_user": "",
                    "usable_one_time_per_user": "",
                    "inventory_state": {
                        "exhausted": false
                    }
                }
            ],
            "coupon_collection_id": 11
        }
    """
    )
    // Holdings for the reward-detail catalogue: one entry per reward 11–19, with the string id
    // equal to the numeric reward_id. Only the holding for reward 15 has used true. Here
    // usable_end_at is an ISO 8601 UTC string, whereas the catalogue sends usable_end_at as an
    // integer, so the two fields need different parsing even though they share a name.
    setUserRewardsForRewardDetail(
        """
    {
            "user_rewards":[
                {
                    "id": "11",
                    "reward_id": 11,
                    "usable_end_at": "2025-03-21T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "12",
                    "reward_id": 12,
                    "usable_end_at": "2025-03-23T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "13",
                    "reward_id": 13,
                    "usable_end_at": "2025-03-21T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "14",
                    "reward_id": 14,
                    "usable_end_at": "2025-03-20T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "15",
                    "reward_id": 15,
                    "usable_end_at": "2025-03-25T19:59:59Z",
                    "state1": {
                        "used": true
                    }
                },
                {
                    "id": "16",
                    "reward_id": 16,
                    "usable_end_at": "2025-03-22T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "17",
                    "reward_id": 17,
                    "usable_end_at": "2025-03-19T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "18",
                    "reward_id": 18,
                    "usable_end_at": "2025-03-26T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "19",
                    "reward_id": 19,
                    "usable_end_at": "2025-03-25T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                }
            ]
    }
    """
    )
    // Footer links are a top-level JSON array, not an object. The first entry uses a custom URI
    // scheme whose browserUrl query parameter carries a web address; the second is a plain https
    // link. Together they cover both kinds of link the footer may receive.
    setFooterLinks(
        """
    [
        {
            "title": "Myバーガーハウス リワードについて詳しく知る",
            "url": "mcdonaldsjp://browser?browserUrl=https://www.brand.example"
        },
        {
            "title": "利用規約",
            "url": "https://example.com/mmr/terms"
        }
    ]
    """
    )
    // Loyalty card with id 338 and type 1. The instance list below refers to this card through
    // loyaltyCardId 338, so changing one id without the other breaks the link between the two
    // fixtures.
    setLoyaltyCard(
        """
    {
        "id": 338,
        "type": 1,
        "title": "mmr loyalty card"
    }
    """
    )
    // An array with a single instance for card 338, with pointsBalance 0 and pointsAllocated 0.
    // The balance agrees with the MMR state's 0 points, so the two sources of a point total do not
    // disagree in this dataset.
    setLoyaltyCardInstances(
        """
    [
        {
            "loyaltyCardId": 338,
            "pointsBalance": 0,
            "pointsAllocated": 0
        }
    ]
    """
    )
    // Per-user exchange limits keyed by reward id as a JSON string. The keys are "11" to "19", so
    // they cover the detail catalogue only, and main-catalogue rewards 1–8 have no entry in
    // dataSet1. Reward 12 is the only one with exhausted true here, yet its inventory_state is not
    // exhausted, while 13, 16 and 18 are the reverse, so no reward is exhausted by both. Reward 12
    // pairs exhausted true with available_exchanges 3, so code reading one field cannot infer the
    // other from this data.
    setMaxExchangesPerUserLimitState(
        """
    {
      "11": {
        "exhausted": false,
        "available_exchanges": 5
      },
      "12": {
        "exhausted": true,
        "available_exchanges": 3
      },
      "13": {
        "exhausted": false,
        "available_exchanges": 2
      },
      "14": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "15": {
        "exhausted": false,
        "available_exchanges": 10
      },
      "16": {
        "exhausted": false,
        "available_exchanges": 5
      },
      "17": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "18": {
        "exhausted": false,
        "available_exchanges": 3
      },
      "19": {
        "exhausted": false,
        "available_exchanges": 10
      }
    }
    """
    )
    // Holdings for the main catalogue: ids "1" to "5" hold rewards 1 to 5, and rewards 6, 7 and 8
    // have no holding. Only reward 5 is marked used. The usable_end_at values differ between
    // entries, which gives any ordering by expiry distinct values to sort.
    setUserRewardsForMain(
        """
    {
            "user_rewards": [
                {
                    "id": "1",
                    "reward_id": 1,
                    "usable_end_at": "2025-03-21T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "2",
                    "reward_id": 2,
                    "usable_end_at": "2025-03-23T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "3",
                    "reward_id": 3,
                    "usable_end_at": "2025-03-21T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "4",
                    "reward_id": 4,
                    "usable_end_at": "2025-03-20T19:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "5",
                    "reward_id": 5,
                    "usable_end_at": "2025-03-25T19:59:59Z",
                    "state1": {
                        "used": true
                    }
                }
            ]
        }
    """
    )
    // Four holdings with distinct ids. Holdings "2" and "3" both carry reward_id 2, so one reward
    // is held twice with the same usable_end_at and used false. Code that groups or counts
    // holdings per reward sees a count of 2 for reward 2 and 1 each for rewards 1 and 3; code
    // keyed only by reward_id would collapse the two into one.
    setUserRewardsForCouponUser4(
        """
        {
            "user_rewards": [
                {
                    "id": "1",
                    "reward_id": 1,
                    "usable_end_at": "2024-12-31T23:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "2",
                    "reward_id": 2,
                    "usable_end_at": "2024-12-31T23:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "3",
                    "reward_id": 2,
                    "usable_end_at": "2024-12-31T23:59:59Z",
                    "state1": {
                        "used": false
                    }
                },
                {
                    "id": "4",
                    "reward_id": 3,
                    "usable_end_at": "2024-12-31T23:59:59Z",
                    "state1": {
                        "used": false
                    }
                }
            ]
        }
    """
    )
    // Two holdings of the same reward 1 with distinct ids "1" and "2". Here state1 comes before
    // usable_end_at, the reverse of the other fixtures. JSON object members are matched by name,
    // so this order has no effect on a standard parser.
    setUserRewardsForCouponUser3(
        """
        {
            "user_rewards": [
                {
                    "id": "1",
                    "reward_id": 1,
                    "state1": {
                        "used": false
                    },
                    "usable_end_at": "2024-12-31T23:59:59Z"
                },
                {
                    "id": "2",
                    "reward_id": 1,
                    "state1": {
                        "used": false
                    },
                    "usable_end_at": "2024-12-31T23:59:59Z"
                }
            ]
        }
    """
    )
}

/**
 * 高级会员用户
 */
fun TestServer.dataSet2() {
    // Switches the user to id 2 with verification on. This set calls only six setters, so the
    // loyalty card, all user-reward lists, the reward-detail catalogue, the empty collections and
    // the opted-in banners keep whatever TestServer held before this call.
    setUserData(
        """
    {
        "id": 2,
        "nickname": "Gold Member",
        "avatar": "https://i.pravatar.cc/300?u=2",
        "isVerified": true
    }
    """
    )

    // 5000 points, opted in. This balance meets reward 4's cost of exactly 5000, the equal-to-cost
    // boundary, while rewards 5 (8000) and 6 (15000) exceed it and rewards 1–3 (800, 500, 300)
    // fall below it.
    setMMRState(
        """
    {
        "points": 5000,
        "isOptedIn": true
    }
    """
    )

    // Three banners replace the default list. The opted-in list is left as it was.
    setPromotionBanner(
        """
    {
        "banners": [
            {
                "imageUrl": "https://dummyimage.com/686x228?text=promotion1",
                "url": "https://example.com/promotion1"
            },
            {
                "imageUrl": "https://dummyimage.com/686x228?text=promotion2",
                "url": "https://example.com/promotion2"
            },
            {
                "imageUrl": "https://dummyimage.com/686x228?text=promotion3",
                "url": "https://example.com/promotion3"
            }
        ]
    }
    """
    )

    // Two collections of three rewards each. reward_preview_count 3 equals the length of each
    // reward_ids list, unlike the 0 used in dataSet1. Rewards come in id order and carry only id,
    // title and points_required, plus prices on 1–3. There is no rewardType, image,
    // inventory_state, gacha_game or daypart data. Price cases: reward 2 is 250 against 500, and
    // reward 3 is 0 against 150.
    setCouponCollections(
        """
    {
        "collections": [
            {
                "id": 1,
                "t_title": {
                    "en": "Limited Time Offers",
                    "ja": "期間限定オファー"
                },
                "t_subtitle": {
                    "en": "Special Deals",
                    "ja": "スペシャルディール"
                },
                "reward_ids": [1, 2, 3],
                "reward_preview_count": 3
            },
            {
                "id": 2,
                "t_title": {
                    "en": "Premium Rewards",
                    "ja": "プレミアム特典"
                },
                "t_subtitle": {
                    "en": "For Gold Members",
                    "ja": "ゴールドメンバー限定"
                },
                "reward_ids": [4, 5, 6],
                "reward_preview_count": 3
            }
        ],
        "rewards": [
            {
                "id": 1,
                "title": "ビッグマック 無料クーポン",
                "points_required": 800,
                "coupon_price": 0,
                "storefront_price": 450
            },
            {
                "id": 2,
                "title": "チキンマックナゲット15ピース 半額クーポン",
                "points_required": 500,
                "coupon_price": 250,
                "storefront_price": 500
            },
            {
                "id": 3,
                "title": "プレミアムローストコーヒー 無料クーポン",
                "points_required": 300,
                "coupon_price": 0,
                "storefront_price": 150
            },
            {
                "id": 4,
                "title": "バーガーハウス オリジナル 保温ボトル",
                "points_required": 5000
            },
            {
                "id": 5,
                "title": "バーガーハウス × ポケモン コラボグッズ",
                "points_required": 8000
            },
            {
                "id": 6,
                "title": "バーガーハウス オリジナル NFT",
                "points_required": 15000
            }
        ]
    }
    """
    )
    // Three entries replace dataSet1's two. The first two entries are identical in title and url,
    // so a view that deduplicates or keys rows by either field shows two rows for this
    // three-element array.
    setFooterLinks(
        """
    [
        {
            "title": "利用規約",
            "url": "https://example.com/mmr/terms"
        },
        {
            "title": "利用規約",
            "url": "https://example.com/mmr/terms"
        },
        {
            "title": "ポイント獲得履歴",
            "url": "https://example.com/mmr/history"
        }
    ]
    """
    )
    // Limits for rewards "1" to "6", matching this dataset's catalogue. None is exhausted, and
    // available_exchanges ranges from 1 to 4. Because the keys reuse ids 1–6, they also match
    // main-catalogue ids from dataSet1 if that catalogue were still stored; it is not, since
    // setCouponCollections was called again above.
    setMaxExchangesPerUserLimitState(
        """
    {
      "1": {
        "exhausted": false,
        "available_exchanges": 2
      },
      "2": {
        "exhausted": false,
        "available_exchanges": 4
      },
      "3": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "4": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "5": {
        "exhausted": false,
        "available_exchanges": 2
      },
      "6": {
        "exhausted": false,
        "available_exchanges": 1
      }
    }
    """
    )
}

/**
 * Premium set with the largest balance and the largest catalogue: three collections over ten
 * rewards. It calls the same six setters as dataSet2, so the properties it leaves untouched are
 * the same ones dataSet2 leaves.
 */
fun TestServer.dataSet3() {
    // User id 3, verified. Only id, nickname and avatar differ from dataSet2's user.
    setUserData(
        """
    {
        "id": 3,
        "nickname": "Premium User",
        "avatar": "https://i.pravatar.cc/300?u=3",
        "isVerified": true
    }
    """
    )

    // 50000 points, opted in. Reward 9 costs exactly 50000, the equal-to-cost boundary. Reward 10
    // costs 100000, exceeding the balance by 50000, and every other reward costs less.
    setMMRState(
        """
    {
        "points": 50000,
        "isOptedIn": true
    }
    """
    )

    // Four banners, the most of any dataset. The opted-in list is again left as it was.
    setPromotionBanner(
        """
    {
        "banners": [
            {
                "imageUrl": "https://dummyimage.com/686x228?text=summer_campaign",
                "url": "https://example.com/summer"
            },
            {
                "imageUrl": "https://dummyimage.com/686x228?text=pokemon_collab",
                "url": "https://example.com/pokemon"
            },
            {
                "imageUrl": "https://dummyimage.com/686x228?text=new_menu",
                "url": "https://example.com/new_menu"
            },
            {
                "imageUrl": "https://dummyimage.com/686x228?text=breakfast",
                "url": "https://example.com/breakfast"
            }
        ]
    }
    """
    )

    // Three collections of 4, 3 and 3 rewards. Each reward_preview_count equals its list length,
    // and together the lists cover ids 1–10 once each, in order. Price cases: reward 3 is 500
    // against 1000, and reward 4 is 0 against 250. Rewards 5–10 carry no prices at all, so only
    // points_required separates them.
    setCouponCollections(
        """
    {
        "collections": [
            {
                "id": 1,
                "t_title": {
                    "en": "Summer Campaign",
                    "ja": "サマーキャンペーン"
                },
                "t_subtitle": {
                    "en": "Limited Time Only",
                    "ja": "期間限定"
                },
                "reward_ids": [1, 2, 3, 4],
                "reward_preview_count": 4
            },
            {
                "id": 2,
                "t_title": {
                    "en": "Pokemon Collection",
                    "ja": "ポケモンコレクション"
                },
                "t_subtitle": {
                    "en": "Exclusive Items",
                    "ja": "限定アイテム"
                },
                "reward_ids": [5, 6, 7],
                "reward_preview_count": 3
            },
            {
                "id": 3,
                "t_title": {
                    "en": "Premium Benefits",
                    "ja": "プレミアム特典"
                },
                "t_subtitle": {
                    "en": "Member Exclusive",
                    "ja": "メンバー限定"
                },
                "reward_ids": [8, 9, 10],
                "reward_preview_count": 3
            }
        ],
        "rewards": [
            {
                "id": 1,
                "title": "夏限定バーガー 無料クーポン",
                "points_required": 1000,
                "coupon_price": 0,
                "storefront_price": 500
            },
            {
                "id": 2,
                "title": "マックシェイク 無料クーポン",
                "points_required": 400,
                "coupon_price": 0,
                "storefront_price": 200
            },
            {
                "id": 3,
                "title": "サマースペシャルセット 半額クーポン",
                "points_required": 800,
                "coupon_price": 500,
                "storefront_price": 1000
            },
            {
                "id": 4,
                "title": "マックフロート 無料クーポン",
                "points_required": 300,
                "coupon_price": 0,
                "storefront_price": 250
            },
            {
                "id": 5,
                "title": "ポケモン × バーガーハウス コラボTシャツ",
                "points_required": 10000
            },
            {
                "id": 6,
                "title": "ピカチュウ ぬいぐるみ",
                "points_required": 15000
            },
            {
                "id": 7,
                "title": "ポケモンカード スペシャルパック",
                "points_required": 20000
            },
            {
                "id": 8,
                "title": "プレミアムメンバー限定 ディナーセット無料券",
                "points_required": 5000
            },
            {
                "id": 9,
                "title": "バーガーハウス オリジナル 高級腕時計",
                "points_required": 50000
            },
            {
                "id": 10,
                "title": "バーガーハウス レストラン貸切権",
                "points_required": 100000
            }
        ]
    }
    """
    )
    // Four entries made of one pair of links repeated twice, so the array length is 4 but only two
    // distinct title and url pairs appear.
    setFooterLinks(
        """
    [
        {
            "title": "ポイント獲得履歴",
            "url": "https://example.com/mmr/about"
        },
        {
            "title": "利用規約",
            "url": "https://example.com/mmr/terms"
        },
        {
            "title": "ポイント獲得履歴",
            "url": "https://example.com/mmr/about"
        },
        {
            "title": "利用規約",
            "url": "https://example.com/mmr/terms"
        }
    ]
    """
    )
    // Limits for rewards "1" to "10", none exhausted. available_exchanges is 3 for rewards 1 and
    // 4, 2 for reward 2, and 1 for every other reward.
    setMaxExchangesPerUserLimitState(
        """
    {
      "1": {
        "exhausted": false,
        "available_exchanges": 3
      },
      "2": {
        "exhausted": false,
        "available_exchanges": 2
      },
      "3": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "4": {
        "exhausted": false,
        "available_exchanges": 3
      },
      "5": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "6": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "7": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "8": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "9": {
        "exhausted": false,
        "available_exchanges": 1
      },
      "10": {
        "exhausted": false,
        "available_exchanges": 1
      }
    }
    """
    )
}

/**
 * Called by all three datasets, so the catalogue from the last dataset run is the one stored. The
 * stored text may be either the full dataSet1 shape with gacha and daypart data or the slimmer
 * shapes of dataSet2 and dataSet3.
 */
fun TestServer.setCouponCollections(json: String) {
    // Plain assignment. The function stores the string exactly as given, whitespace included, and
    // a second call replaces the first value.
    couponCollectionsJson = json
}

/**
 * Called only by dataSet1, so its ids 11–19 stay in place through later calls to dataSet2 or
 * dataSet3.
 */
fun TestServer.setCouponCollectionsRewardDetail(json: String) {
    couponCollectionsRewardDetailJson = json
}

/**
 * Called only by dataSet1, with the trimmed {} text.
 */
fun TestServer.setEmptyCollections(json: String) {
    emptyCollectionsJson = json
}

/**
 * Called by all three datasets. The value is a top-level JSON array, so a reader expecting an
 * object at the root would not match it.
 */
fun TestServer.setFooterLinks(json: String) {
    footerLinksJson = json
}

/**
 * Called only by dataSet1. The card id here must match loyaltyCardId in the instances fixture.
 */
fun TestServer.setLoyaltyCard(json: String) {
    loyaltyCardJson = json
}

/**
 * Called only by dataSet1. It takes an array of instances, each referring to a card by
 * loyaltyCardId.
 */
fun TestServer.setLoyaltyCardInstances(json: String) {
    loyaltyCardInstancesJson = json
}

/**
 * Called by all three datasets, with balances of 0, 5000 and 50000.
 */
fun TestServer.setMMRState(json: String) {
    mmrStateJson = json
}

/**
 * Called by all three datasets. The JSON object is keyed by reward id written as a string, not as
 * a number.
 */
fun TestServer.setMaxExchangesPerUserLimitState(json: String) {
    maxExchangesPerUserLimitStateJson = json
}

/**
 * Called by all three datasets, with two, three and four banners.
 */
fun TestServer.setPromotionBanner(json: String) {
    promotionBannerJson = json
}

/**
 * Called only by dataSet1, so switching datasets never changes the opted-in banners.
 */
fun TestServer.setPromotionBannerOptedIn(json: String) {
    promotionBannerOptedInJson = json
}

/**
 * Called by all three datasets, with user ids 1, 2 and 3.
 */
fun TestServer.setUserData(json: String) {
    userJson = json
}

fun TestServer.setUserRewards(json: String) {
    userRewardsJson = json
}

/**
 * Called only by dataSet1, with two holdings that share reward 1.
 */
fun TestServer.setUserRewardsForCouponUser3(json: String) {
    userRewardsForCouponUser3Json = json
}

/**
 * Called only by dataSet1, with four holdings, two of them for reward 2.
 */
fun TestServer.setUserRewardsForCouponUser4(json: String) {
    userRewardsForCouponUser4Json = json
}

/**
 * Called only by dataSet1, with holdings for main-catalogue rewards 1–5.
 */
fun TestServer.setUserRewardsForMain(json: String) {
    userRewardsForMainJson = json
}

/**
 * Called only by dataSet1, with one holding for each detail reward 11–19.
 */
fun TestServer.setUserRewardsForRewardDetail(json: String) {
    userRewardsForRewardDetailJson = json
}
