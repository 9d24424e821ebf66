/*
 * Builds in-memory article catalogues, where each ArticleModel pairs a display title with an image
 * web address and a relative text-file path under a category folder. The two static factories,
 * getData1 and getData2, each allocate a new ArrayList and append fixed entries in a set order. A
 * caller therefore gets its own mutable copy on every call, and each list position maps to one
 * entry. No state is shared between calls, and nothing here reads the referenced text files;
 * resolving the path in url is left to the caller.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances are Serializable and every field is a String, so a whole ArticleModel can be written
 * out by Java serialization. The fields are public and mutable, so any holder of a reference can
 * change title, url or img after construction.
 */
public class ArticleModel implements Serializable{
    /**
     * Stored exactly as passed, with no trimming, so titles such as "食物种类有哪些 " in getData2 keep
     * their trailing space.
     */
    public String title; //标题
    /**
     * Despite its name, this holds a relative path such as "古城/1.txt", made of a category folder
     * and a file name, not a web address; the web address goes in img.
     */
    public String url; //路径
    /**
     * Left null by the two-argument constructor, so code that shows images must handle a missing
     * value; every entry built in getData1 and getData2 sets it.
     */
    public String img; //图片

    /**
     * Sets only title and url; img keeps Java's default of null.
     */
    public ArticleModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public ArticleModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /**
     * Returns 45 entries: 古城/1-10, 登山/1-10, 海岛/1-10, 小镇/1-10 and 自驾游/6-10. Entries are appended in
     * a mixed order, not grouped by folder or sorted by number, so a list index does not give the
     * file number: index 0 is "古城/1.txt", index 6 is "登山/1.txt" and index 11 is "古城/7.txt".
     * Inserting or removing an entry shifts every later index.
     */
    public static List<ArticleModel> getData1() {
        // A new list per call means a caller that sorts, filters or removes items changes only its
        // own copy.
        List<ArticleModel> list = new ArrayList<>();

        list.add(new ArticleModel("丽江古城",
                "https://image.maigoo.com/upload/images/20201106/18022596193_500x312.jpg",
                "古城/1.txt"));
        list.add(new ArticleModel("平遥古城",
                "https://image.maigoo.com/upload/images/20190905/13433267271_500x312.jpg",
                "古城/2.txt"));
        list.add(new ArticleModel("阆中古城",
                "https://image.maigoo.com/upload/images/20201209/17560251886_500x312.jpg",
                "古城/3.txt"));
        list.add(new ArticleModel("徽州古城",
                "https://image.maigoo.com/upload/images/20220915/11534047869_500x312.jpg",
                "古城/4.txt"));
        list.add(new ArticleModel("台儿庄古城",
                "https://image.maigoo.com/upload/images/20230920/13414731822_500x312.jpg",
                "古城/5.txt"));
        list.add(new ArticleModel("青州古城",
                "https://image.maigoo.com/upload/images/20201109/14342887987_500x312.jpg",
                "古城/6.txt"));
        // The 登山/ entries are split: numbers 1 to 5 start here at index 6, while 6 to 10 come
        // later, after the 小镇/ block.
        list.add(new ArticleModel("黄山",
                "https://image.maigoo.com/upload/images/20230508/16442839387_500x312.jpg",
                "登山/1.txt"));
        list.add(new ArticleModel("泰山",
                "https://image.maigoo.com/upload/images/20190318/17112292568_500x312.jpg",
                "登山/2.txt"));
        list.add(new ArticleModel("华山",
                "https://image.maigoo.com/upload/images/20220908/17355147396_500x312.jpg",
                "登山/3.txt"));
        list.add(new ArticleModel("峨眉山",
                "https://image.maigoo.com/upload/images/20190412/10290230854_500x312.jpg",
                "登山/4.txt"));
        list.add(new ArticleModel("庐山",
                "https://image.maigoo.com/upload/images/20230317/17415094425_500x312.jpg",
                "登山/5.txt"));
        list.add(new ArticleModel("凤凰古城",
                "https://image.maigoo.com/upload/images/20190918/09221721526_500x312.jpg",
                "古城/7.txt"));
        list.add(new ArticleModel("大理古城",
                "https://image.maigoo.com/upload/images/20220810/17465923415_500x312.jpg",
                "古城/8.txt"));
        list.add(new ArticleModel("广府古城",
                "https://image.maigoo.com/upload/images/20210315/16013039794_500x312.jpg",
                "古城/9.txt"));
        list.add(new ArticleModel("潼关古城",
                "https://img2.baidu.com/it/u=2292186082,2461272173&fm=253&fmt=auto&app=120&f=PNG?w=837&h=500",
                "古城/10.txt"));
        //自驾游
        list.add(new ArticleModel("落基山国家公园",
                "https://img2.baidu.com/it/u=2093551953,3890709189&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281",
                "自驾游/6.txt"));
        // This block, 自驾游/6 to 10, sits at indexes 15 to 19; no other 自驾游/ path appears in either
        // list.
        list.add(new ArticleModel("里约热内卢海滩",
                "https://image.maigoo.com/upload/images/20230210/11085576423_500x312.jpg",
                "自驾游/7.txt"));
        list.add(new ArticleModel("大林波波跨国公园",
                "https://5b0988e595225.cdn.sohucs.com/images/20200206/85a7dee58d4b4dbcbe8e984204a10568.jpeg",
                "自驾游/8.txt"));
        list.add(new ArticleModel("黄石国家公园",
                "https://image.maigoo.com/upload/images/20230927/18225373304_500x312.jpg",
                "自驾游/9.txt"));
        list.add(new ArticleModel("夏威夷海滩",
                "https://image.maigoo.com/upload/images/20230210/10455964492_500x312.jpg",
                "自驾游/10.txt"));
        //海岛
        list.add(new ArticleModel("烟台庙岛列岛",
                "https://image.maigoo.com/upload/images/20230210/10432774728_500x312.jpg",
                "海岛/6.txt"));
        list.add(new ArticleModel("东山风动石景区",
                "https://image.maigoo.com/upload/images/20230105/09311174907_500x312.jpg",
                "海岛/7.txt"));
        list.add(new ArticleModel("花岙岛",
                "https://image.maigoo.com/upload/images/20220915/11534246289_500x312.jpg",
                "海岛/8.txt"));
        list.add(new ArticleModel("嵊泗列岛",
                "https://image.maigoo.com/upload/images/20221011/14294254987_500x312.jpg",
                "海岛/9.txt"));
        list.add(new ArticleModel("澎湖列岛",
                "https://image.maigoo.com/upload/images/20181219/09123415293_500x312.jpg",
                "海岛/10.txt"));

        //小镇
        list.add(new ArticleModel("乌镇风景区",
                "https://image.maigoo.com/upload/images/20230322/13491986398_500x312.jpg",
                "小镇/1.txt"));
        // 小镇/ is the only folder whose ten files are appended in one unbroken run, 小镇/1 to 10 at
        // indexes 25 to 34.
        list.add(new ArticleModel("古北水镇",
                "https://image.maigoo.com/upload/images/20220901/15152167133_500x312.jpg",
                "小镇/2.txt"));
        list.add(new ArticleModel("琼海市博鳌镇",
                "https://image.maigoo.com/upload/images/20230213/16345835297_500x312.jpg",
                "小镇/3.txt"));
        list.add(new ArticleModel("周庄古镇景区",
                "https://image.maigoo.com/upload/images/20200724/22482052354_500x312.jpg",
                "小镇/4.txt"));
        list.add(new ArticleModel("西递宏村",
                "https://image.maigoo.com/upload/images/20220913/15311731253_500x312.jpg",
                "小镇/5.txt"));
        list.add(new ArticleModel("南浔古镇",
                "https://image.maigoo.com/upload/images/20171213/16371150146_500x312.jpg",
                "小镇/6.txt"));
        list.add(new ArticleModel("丽江束河古镇",
                "https://image.maigoo.com/upload/images/20220902/11324258767_500x312.jpg",
                "小镇/7.txt"));
        list.add(new ArticleModel("西塘古镇",
                "https://image.maigoo.com/upload/images/20180721/15493061507_500x312.jpg",
                "小镇/8.txt"));
        list.add(new ArticleModel("柯桥区安昌古镇景区",
                "https://image.maigoo.com/upload/images/20190612/17270348802_500x312.jpg",
                "小镇/9.txt"));
        list.add(new ArticleModel("昭平黄姚古镇风景名胜区",
                "https://image.maigoo.com/upload/images/20220831/16590366580_500x312.jpg",
                "小镇/10.txt"));

        //登山
        list.add(new ArticleModel("五台山",
                "https://image.maigoo.com/upload/images/20231023/11265295560_500x312.jpg",
                "登山/6.txt"));
        // 登山/6 to 10 occupy indexes 35 to 39.
        list.add(new ArticleModel("三清山",
                "https://image.maigoo.com/upload/images/20190912/16314212585_500x312.jpg",
                "登山/7.txt"));
        list.add(new ArticleModel("雁荡山",
                "https://image.maigoo.com/upload/images/20220907/14225239245_500x312.jpg",
                "登山/8.txt"));
        list.add(new ArticleModel("南岳衡山",
                "https://image.maigoo.com/upload/images/20220523/09345212907_500x312.jpg",
                "登山/9.txt"));
        list.add(new ArticleModel("嵩山",
                "https://image.maigoo.com/upload/images/20171031/10373434075_500x312.jpg",
                "登山/10.txt"));
        //海岛
        list.add(new ArticleModel("普陀山风景名胜区",
                "https://image.maigoo.com/upload/images/20230901/10002030065_500x312.jpg",
                "海岛/1.txt"));
        // 海岛/1 to 5 are the last five entries, indexes 40 to 44, after 海岛/6 to 10 at indexes 20 to
        // 24, so this folder's files appear out of numeric order in the list.
        list.add(new ArticleModel("湄洲岛",
                "https://image.maigoo.com/upload/images/20221010/12015923911_500x312.jpg",
                "海岛/2.txt"));
        list.add(new ArticleModel("涠洲岛",
                "https://image.maigoo.com/upload/images/20230907/17150682167_500x312.jpg",
                "海岛/3.txt"));
        list.add(new ArticleModel("南碇岛",
                "https://img0.baidu.com/it/u=3547873563,435571239&fm=253&fmt=auto&app=138&f=JPEG?w=847&h=500",
                "海岛/4.txt"));
        list.add(new ArticleModel("南麂岛",
                "https://img0.baidu.com/it/u=2624176436,1697255478&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500",
                "海岛/5.txt"));

        // Each list.add call above adds one element, giving a size of 45.
        return list;
    }

    /**
     * Returns 30 entries, all under the "a1/" folder, with files t1 to t30 each used once. The
     * order is not numeric: the list begins t1, t3 ... t13, then t2, then t14 to t30. So index 1
     * holds "a1/t3.txt" and index 12 holds "a1/t2.txt", and from index 13 onward the index plus
     * one gives the number, e.g. index 13 is t14.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        //吃
        list.add(new ArticleModel("230多种常见食物食性大全",
                "https://ss2.meipian.me/users/76268351/f225600e9c8e789e1a9fe850bc028b41.jpg" +
                        "?meipian-watermark/bucket/ivwen/key/dXNlcnMvNzYyNjgzNTEvZjIyNTYwMGU5YzhlNzg5ZTFh" +
                        "OWZlODUwYmMwMjhiNDEuanBn/nickname/56aF6Iy25LiA5ZGz/userid/NzYyNjgzNTE=/sign/63a0" +
                        "4320b55b21340016c511e2cfd9a8%7cimageView2/2/w/750/interlace/0/q/80",
                "a1/t1.txt"));
        list.add(new ArticleModel("你了解这些食物吗？",
                "https://imagepphcloud.thepaper.cn/pph/image/135/594/73.jpg",
                "a1/t3.txt"));
        list.add(new ArticleModel("收藏好了，蔬菜的分类、季节、寒热属性、挑选技巧汇总",
                "https://pica.zhimg.com/70/v2-c6c365c2b8ff70a4c9f19e5e9894f014_1440w.avis?source=172ae18b&biz_tag=Post",
                "a1/t4.txt"));
        list.add(new ArticleModel("食物种类有哪些 ",
                "https://5b0988e595225.cdn.sohucs.com/images/20171216/9ae3af3dc8de492085f5e9af1fc4ac8e.jpeg",
                "a1/t5.txt"));
        list.add(new ArticleModel("你还知道哪些食物可以制成干货呢？",
                "https://pics3.baidu.com/feed/d62a6059252dd42aa455518e7136b4b8c9eab856.jpeg@f_auto?token=8b3b70269d0bd92abfd918d8a42ea4f0",
                "a1/t6.txt"));
        // Several image addresses are split across string literals joined with "+". The pieces
        // form one address only when concatenated exactly, and Java folds them into a single
        // constant at compile time.
        list.add(new ArticleModel("超全厨房食物分类来了！",
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2022%2F0817%2Fff" +
                        "ac6142j00rgqsyb0045c000xc00m8m.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t7.txt"));
        // This image address uses plain http, as do some others in this list, so an image loader
        // given img must accept both http and https schemes.
        list.add(new ArticleModel("美食在人们生活中起到的作用", "http://inews.gtimg.com/newsapp_bt/0/15434019033/641",
                "a1/t8.txt"));

        list.add(new ArticleModel("我们日常食物的种类和名称",
                "https://iknow-pic.cdn.bcebos.com/8ad4b31c8701a18ba452c319932f07082838fe2f?x-bce-pr" +
                        "ocess=image%2Fresize%2Cm_lfit%2Cw_600%2Ch_800%2Climit_1%2Fquality%2Cq_85%2Ffor" +
                        "mat%2Cf_auto",
                "a1/t9.txt"));
        list.add(new ArticleModel("药补不如食补，日常蔬菜功效一览表",
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2020%2F0827%2Fb9" +
                        "ed4524j00qfpn4t001ac000go00b4m.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t10.txt"));


        list.add(new ArticleModel("常见的蘑菇的种类及名称图片",
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2022%2F0817%2F3e2617" +
                        "16j00rgqsyb004tc0018g00tnm.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t11.txt"));
        list.add(new ArticleModel("太全了！日常食物功效一览表，一目了然 ！",
                "https://p2.itc.cn/q_70/images03/20210904/8b709445c5384ce39a04ebae02504f56.jpeg",
                "a1/t12.txt"));
        list.add(new ArticleModel("盘点世界上最健康的100种食物",
                "https://ss2.meipian.me/users/6058887/68432bfb128843ad90f6c68c093408a8.jpg?imageView2/2/w/750/h/1400/q/80",
                "a1/t13.txt"));
        // "a1/t2.txt" is appended here, after t13, rather than second; moving it would shift
        // indexes 1 to 12 and change which title each position shows.
        list.add(new ArticleModel("这20种食物类目包括了你所有吃过的！",
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2022%2F0817%2F78" +
                        "9e6a08j00rgqsyb0029c001e000ydm.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t2.txt"));


        list.add(new ArticleModel("10种日常食材的功效，赶紧收藏",
                "https://pics3.baidu.com/feed/86d6277f9e2f0708651feab22679bf95a801f2d0.jpeg@f_auto" +
                        "?token=40ad8ae68a20a0dce22c4d5524a4ee56",
                "a1/t14.txt"));
        list.add(new ArticleModel("9种常见的野菜，比青菜还好吃 ",
                "https://pics0.baidu.com/feed/63d9f2d3572c11dff27763944aa2d9ddf603c272.jpeg@f_auto" +
                        "?token=656da339e5d55019ff485cb05738057e",
                "a1/t15.txt"));
        list.add(new ArticleModel("20种常见蔬菜保鲜法，全都在这了，赶紧收藏！",
                "http://5b0988e595225.cdn.sohucs.com/images/20171016/79614e3adc934454be8c678f97d161cf.jpeg",
                "a1/t16.txt"));
        list.add(new ArticleModel("23类常见食材的储存保鲜指南！",
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2024%2F0328%2F05" +
                        "a49f4fj00sb11y9001fd000jf00c0p.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t17.txt"));

        list.add(new ArticleModel("储存蔬菜难，教你13种常见蔬菜保存方法！",
                "https://pics5.baidu.com/feed/3b87e950352ac65c191bcccb81a08c1b92138acc.jpeg@f_auto?token=fa27abb1da6d8369ff43051f5635c9e2",
                "a1/t18.txt"));
        list.add(new ArticleModel("很实用，再也不怕菜烂了", "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2FwDRCOUEIgsAztpmfPLDyt9l1O%3DYpdmTmuVz9FkZz5s4sV1522772286032.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t19.txt"));
        list.add(new ArticleModel("食材保存，靠冰箱还不够！",
                "https://inews.gtimg.com/om_bt/OsQ50hzw-rQ7ALUqxHQYU0getsSz_qHFqmMq7AUf_9tp0AA/641",
                "a1/t20.txt"));
        list.add(new ArticleModel("这些食物的储存保鲜小技巧你知道吗？", "https://imagepphcloud.thepaper.cn/pph/image/246/677/780.jpg",
                "a1/t21.txt"));
        list.add(new ArticleModel("延长食物保鲜期全攻略，一应俱全",
                "https://pic3.zhimg.com/80/v2-07c6046c4d3bc4bdca01628792c1ff7a_720w.webp",
                "a1/t22.txt"));
        // The split falls inside "f_auto", so adding a space or line break inside the quotes when
        // editing would corrupt the address.
        list.add(new ArticleModel("照着做，天再热也不怕坏了浪费掉",
                "https://pics3.baidu.com/feed/377adab44aed2e73d9b1be9229bca28c86d6fa7c.jpeg@f_aut" +
                        "o?token=f572732e0d12bf09e4d70b2999794f38",
                "a1/t23.txt"));
        list.add(new ArticleModel("亲妈级食材保鲜攻略，能存1个月",
                "https://imagepphcloud.thepaper.cn/pph/image/190/387/987.jpg",
                "a1/t24.txt"));
        list.add(new ArticleModel("蔬果保鲜大全，别什么都放冰箱！",
                "https://dfzximg01.dftoutiao.com/news/20210722/20210722212125_09509200c56b576b76411b8b3205c0a2_5.jpeg",
                "a1/t25.txt"));
        list.add(new ArticleModel("不同的肉要如何保存，才能延长保鲜期？",
                "https://pics1.baidu.com/feed/f31fbe096b63f6246b201096043243fe1b4ca3a6.jpeg@f_aut" +
                        "o?token=f4ffec4d7b616552c1b3235a81d761b1",
                "a1/t26.txt"));
        list.add(new ArticleModel("超实用食物保鲜窍门 ",
                "http://5b0988e595225.cdn.sohucs.com/images/20190821/81e50e77a1c1414ca8e7845ab6b7d8be.jpeg",
                "a1/t27.txt"));
        list.add(new ArticleModel("囤货太多，冰箱太小？",
                "https://pic4.zhimg.com/80/v2-7b8c98c07b783aff7c728179a9fb54d3_720w.webp",
                "a1/t28.txt"));
        list.add(new ArticleModel("13种夏季常见蔬果的储存保鲜方法，你都知道吗 ",
                "http://5b0988e595225.cdn.sohucs.com/images/20180707/2eeb33cf98c948cd9944d3ea972a277c.jpeg",
                "a1/t29.txt"));
        list.add(new ArticleModel("好不容易抢的菜，怎么才能久放不坏？",
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2022%2F0329%2Fd9" +
                        "da663fj00r9hs9a001pc000iw0098m.jpg&thumbnail=660x2147483647&quality=80&type=jpg",
                "a1/t30.txt"));
        // Size is 30; as in getData1, a fresh ArrayList is returned on every call.
        return list;
    }
}
