package com.bravono.manager;

import android.text.TextUtils;
import android.util.Log;

import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.PreferenceUtils;
import com.bravono.entity.CateGoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide cache of the two-level category tree: top-level categories, each holding its
 * sub-categories in child. The list is read without locking, and every save replaces it whole
 * rather than editing it in place.
 */
public class CategoryGoodsCache {
    private final String TAG = getClass().getSimpleName();

    /**
     * volatile is needed for the double-checked lock in getInstance, so no thread can see a
     * reference to a half-built instance.
     */
    private static volatile CategoryGoodsCache instance;

    public static CategoryGoodsCache getInstance() {
        if (instance == null) {
            synchronized (CategoryGoodsCache.class) {
                if (instance == null) {
                    instance = new CategoryGoodsCache();
                }
            }
        }
        return instance;
    }

    private List<CateGoodsInfo> categoryGoods = new ArrayList<>();

    private CategoryGoodsCache() {
        // Built-in category tree, used on first launch or whenever nothing has been saved under
        // category_goods_info, so the list starts filled without a network call.
        final String defaultJson = "[{\"child\":[{\"id\":\"118\",\"pic\":\"http://images.example/s1/other/20180113/56d3b4062b20509024b5c18d8779fa7d.png\",\"title\":\"正统汉服\"},{\"id\":\"117\",\"pic\":\"http://images.example/s1/other/20180115/001903fdcd0e70b08d4e5954c77d0e05.png\",\"title\":\"元素\"},{\"id\":\"116\",\"pic\":\"http://images.example/s1/other/20180113/f0705a53fe76b1171e12fb28b113046d.png\",\"title\":\"鞋子\"},{\"id\":\"115\",\"pic\":\"http://images.example/s1/other/20180113/31bafccf197249fdde3aa5de9edba6aa.png\",\"title\":\"饰品\"},{\"id\":\"86\",\"pic\":\"http://images.example/s1/other/20180113/212cf5a0916e9e485e4a38a907c976e1.png\",\"title\":\"包包\"}],\"id\":\"74\",\"pic\":\"http://images.example/s1/other/20180113/00e38a75d3f1726c5b5818b83a65c2c8.png\",\"title\":\"古风汉服\"},{\"child\":[{\"id\":\"100\",\"pic\":\"http://images.example/s1/other/20180113/5ac1987b4d49f5c8d5f701bc9ec8f1f6.png\",\"title\":\"鞋子\"},{\"id\":\"99\",\"pic\":\"http://images.example/s1/other/20180115/a366ba9d1a439aea351fa0c439969f58.png\",\"title\":\"裙装\"},{\"id\":\"98\",\"pic\":\"http://images.example/s1/other/20180113/9c194e23c46dcd8230350ae9782eb375.png\",\"title\":\"配饰\"},{\"id\":\"97\",\"pic\":\"http://images.example/s1/other/20180113/9e2684bcfdf043d9a26aa5fa40cc744e.png\",\"title\":\"基佬装\"},{\"id\":\"96\",\"pic\":\"http://images.example/s1/other/20180115/c5279676f7a214406f7493809f392d14.png\",\"title\":\"包包\"}],\"id\":\"75\",\"pic\":\"http://images.example/s1/other/20180113/03a539dc17372eb008955f00031850b4.png\",\"title\":\"Lolita\"},{\"child\":[{\"id\":\"142\",\"pic\":\"http://images.example/s1/other/20180116/4bc6a49326e1835fff3361c863efb387.png\",\"title\":\"包包\"},{\"id\":\"141\",\"pic\":\"http://images.example/s1/other/20180116/afc1da962e4dfcc93bba3029fdc092c5.png\",\"title\":\"饰品\"},{\"id\":\"113\",\"pic\":\"http://images.example/s1/other/20180113/34f0f7e53e18db37111e818d7708c4ce.png\",\"title\":\"小挂件\"},{\"id\":\"112\",\"pic\":\"http://images.example/s1/other/20180113/0662a93f46dbdabaed210406c4112991.png\",\"title\":\"文具\"},{\"id\":\"111\",\"pic\":\"http://images.example/s1/other/20180113/ee3e4d9d0a9a8465cbaea9905f21dc95.png\",\"title\":\"图书\"},{\"id\":\"110\",\"pic\":\"http://images.example/s1/other/20180113/0a8c79a2501c5c454242bc1561d78e34.png\",\"title\":\"其他\"},{\"id\":\"109\",\"pic\":\"http://images.example/s1/other/20180113/032a3bc74ea757e58381bc9fe0401a3a.png\",\"title\":\"零食\"},{\"id\":\"108\",\"pic\":\"http://images.example/s1/other/20180113/c7254ee14b8e988eebb7df9ac45cb897.png\",\"title\":\"卡牌\"},{\"id\":\"107\",\"pic\":\"http://images.example/s1/other/20180113/4735b1a4735c87fb4c2ad997bc7bd610.png\",\"title\":\"家居用品\"},{\"id\":\"84\",\"pic\":\"http://images.example/s1/other/20180113/5dab839fc7270702e1153961e5a6535a.png\",\"title\":\"公仔\"}],\"id\":\"76\",\"pic\":\"http://images.example/s1/other/20180113/4cb659b5f3881e97e05cd1ea37c674cb.png\",\"title\":\"动漫周边\"},{\"child\":[{\"id\":\"95\",\"pic\":\"http://images.example/s1/other/20180113/39a0eb177047acd459073ca844c98be7.png\",\"title\":\"妆品\"},{\"id\":\"94\",\"pic\":\"http://images.example/s1/other/20180113/dae296b9ef3aaa9e31b813d81a7f03ff.png\",\"title\":\"鞋子\"},{\"id\":\"93\",\"pic\":\"http://images.example/s1/other/20180113/2d5dfaa04ded7529784cc6d08696606e.png\",\"title\":\"假发\"},{\"id\":\"92\",\"pic\":\"http://images.example/s1/other/20180113/7e0a178e14cc1e77eb989d7412664fc5.png\",\"title\":\"服装\"},{\"id\":\"91\",\"pic\":\"http://images.example/s1/other/20180113/5f84564cac1da864b99609332cc19f2f.png\",\"title\":\"道具\"}],\"id\":\"80\",\"pic\":\"http://images.example/s1/other/20180113/4dc9fdbb51fc79c0b687142f84cdae5a.png\",\"title\":\"Cosplay\"},{\"child\":[{\"id\":\"119\",\"pic\":\"http://images.example/s1/other/20180113/95021814b187c9f4f92f0cc3c89cc769.png\",\"title\":\"高达机甲\"}],\"id\":\"87\",\"pic\":\"http://images.example/s1/other/20180113/777bcb5ce1496224bdde397a88dcaff7.png\",\"title\":\"机甲模型\"},{\"child\":[{\"id\":\"122\",\"pic\":\"http://images.example/s1/other/20180113/02909133f893d984105618a08e09b1cf.png\",\"title\":\"粘土人\"},{\"id\":\"121\",\"pic\":\"http://images.example/s1/other/20180113/a77e8e52b9010da863531ac55bb382eb.png\",\"title\":\"扭蛋/盒蛋\"},{\"id\":\"88\",\"pic\":\"http://images.example/s1/other/20180116/a5b83dc20923520569ddfb28c6c9e030.png\",\"title\":\"BJD\"},{\"id\":\"78\",\"pic\":\"http://images.example/s1/other/20180113/1fbaed1b88970f7c52d89f816ec7617b.png\",\"title\":\"人形手办\"}],\"id\":\"73\",\"pic\":\"http://images.example/s1/other/20180113/9a42269025bbee3ab3bbf0286b04fccd.png\",\"title\":\"手办玩具\"},{\"child\":[{\"id\":\"133\",\"pic\":\"http://images.example/s1/other/20180113/7aa3b83f907a866e786278216bc6bb49.png\",\"title\":\"掌机\"},{\"id\":\"132\",\"pic\":\"http://images.example/s1/other/20180113/ced938a1ab3eeba08ffdd21cb620bafe.png\",\"title\":\"移动电源\"},{\"id\":\"131\",\"pic\":\"http://images.example/s1/other/20180113/0100fce95294039157620d47d6db4141.png\",\"title\":\"配件\"},{\"id\":\"130\",\"pic\":\"http://images.example/s1/other/20180113/1d95c4a945ce26cfadaf9c4cfbc1980d.png\",\"title\":\"手机壳\"},{\"id\":\"129\",\"pic\":\"http://images.example/s1/other/20180113/93a021409d39d810f64257ca577f6b1f.png\",\"title\":\"耳机\"},{\"id\":\"128\",\"pic\":\"http://images.example/s1/other/20180113/f190378825674123528c5abf25f60ab4.png\",\"title\":\"PS4\"}],\"id\":\"89\",\"pic\":\"http://images.example/s1/other/20180113/b75a17df4886d43a0138003cc0c3e5ea.png\",\"title\":\"数码游戏\"},{\"child\":[{\"id\":\"106\",\"pic\":\"http://images.example/s1/other/20180113/91148159fa586adea4d7ef2f9ba2cd22.png\",\"title\":\"鞋子\"},{\"id\":\"105\",\"pic\":\"http://images.example/s1/other/20180115/9d58d4e6746313eae308e6603c57ef75.png\",\"title\":\"下装\"},{\"id\":\"104\",\"pic\":\"http://images.example/s1/other/20180113/70e13feb6d8fe7fd10c57f74c63117b2.png\",\"title\":\"上衣\"},{\"id\":\"103\",\"pic\":\"http://images.example/s1/other/20180113/0810a9ca3cc817b2c1995fa991f34cfd.png\",\"title\":\"配饰\"},{\"id\":\"102\",\"pic\":\"http://images.example/s1/other/20180116/43d218613608fdee83d144a663becdf9.png\",\"title\":\"连衣裙\"},{\"id\":\"101\",\"pic\":\"http://images.example/s1/other/20180113/fc5fd2a69288ec587a1ecd4eaee1fd35.png\",\"title\":\"包包\"}],\"id\":\"77\",\"pic\":\"http://images.example/s1/other/20180113/cae7d6e997e0ca0ec3d61e6ecd0f38e1.png\",\"title\":\"常服\"},{\"child\":[{\"id\":\"125\",\"pic\":\"http://images.example/s1/other/20180113/d876bb8da1ee18d9554be0cf679d8468.png\",\"title\":\"包包\"},{\"id\":\"127\",\"pic\":\"http://images.example/s1/other/20180113/c95c36d55e483c8bcaf015c707184f3a.png\",\"title\":\"鞋子\"},{\"id\":\"124\",\"pic\":\"http://images.example/s1/other/20180113/71a794165ede9c90b3ac06e612b49a7b.png\",\"title\":\"JK制服\"},{\"id\":\"126\",\"pic\":\"http://images.example/s1/other/20180113/8dee5274456fc27d8cdf1244cdb02e0b.png\",\"title\":\"配饰\"},{\"id\":\"123\",\"pic\":\"http://images.example/s1/other/20180113/41ea29521608cac7f6bbad558826f0b0.png\",\"title\":\"DK制服\"}],\"id\":\"90\",\"pic\":\"http://images.example/s1/other/20180113/7479c98eae5b139bbde4922fb4bd9f4e.png\",\"title\":\"制服\"}]";
        String json = PreferenceUtils.getDefaultStringOrEmpty("category_goods_info");
        // An empty stored string counts as no cache and falls back to the built-in tree. Stored
        // JSON that is present but malformed is still handed to the parser.
        if (TextUtils.isEmpty(json)) {
            json = defaultJson;
        }
        // This replaces the empty ArrayList from the field initializer, so the list the getters
        // return is whatever fromJsonArray produced.
        categoryGoods = JsonUtil.fromJsonArray(CateGoodsInfo[].class, json);
    }

    /** 存缓存数据 */
    public void saveCategoryGoods(List<CateGoodsInfo> data) {
        // A null or empty list is ignored, so a blank response never wipes the cached tree or the
        // stored copy.
        if (!ListUtil.isEmpty(data)) {
            // The memory copy is swapped before the write, so readers see the new tree even if the
            // write is slow. The caller's list is kept as is, and later changes to it show up here
            // too.
            categoryGoods = data;
            PreferenceUtils.putDefaultString("category_goods_info", JsonUtil.toJson(data));
        }
    }

    /**
     * Takes raw JSON, for example a server response. It stores the string exactly as given and
     * then parses it, so memory and storage hold the same text.
     */
    public void loadFromJson(String json) {
        // Empty input is ignored. Non-empty input is written to storage before it is parsed, so
        // text that fails to parse is still saved.
        if (!TextUtils.isEmpty(json)) {
            PreferenceUtils.putDefaultString("category_goods_info", json);
            categoryGoods = JsonUtil.fromJsonArray(CateGoodsInfo[].class, json);
        }
    }

    public List<CateGoodsInfo> getCategoryGoods() {
        return categoryGoods;
    }

    public CateGoodsInfo getCategory(int position) {
        // No bounds check: a position outside 0..size-1 throws IndexOutOfBoundsException from
        // List.get.
        return categoryGoods.get(position);
    }

    /** 根据parentId找分类 */
    public CateGoodsInfo findCategoryById(String parentId) {
        for (int i = 0; i < categoryGoods.size(); i++) {
            CateGoodsInfo category = categoryGoods.get(i);
            // getId() is dereferenced, so an entry with a null id throws. A null parentId matches
            // nothing and ends with the error log and null.
            if (category.getId().equals(parentId)) {
                return category;
            }
        }
        Log.e(TAG, "没有找到这个分类 parentId==" + parentId);
        return null;
    }

    /** 根据id在这个list中的位置 */
    public int indexOfCategory(String id) {
        for (int i = 0; i < categoryGoods.size(); i++) {
            CateGoodsInfo category = categoryGoods.get(i);
            if (category.getId().equals(id)) {
                return i;
            }
        }

        return 0;
    }

    /** 根据parentId找子项 */
    public List<CateGoodsInfo> getSubCategories(String id) {
        // The result always starts with a synthetic "全部" (all) entry whose id is the parent id.
        // With an unknown id the list holds only that entry, size 1.
        List<CateGoodsInfo> category = new ArrayList<>();

        CateGoodsInfo allGoods = new CateGoodsInfo();
        allGoods.setTitle("全部");
        allGoods.setId(id);
        category.add(allGoods);


        // Every match is appended, so a duplicated parent id adds its children twice.
        for (int i = 0; i < categoryGoods.size(); i++) {
            CateGoodsInfo info = categoryGoods.get(i);
            if (info.getId().equals(id)) {
                // Takes the children as they stand. A matching category whose child is null makes
                // addAll throw.
                category.addAll(info.getChild());
            }
        }
        return category;
    }

    /** 根据子id找子项，找不到时返回首项 */
    public CateGoodsInfo findChildById(CateGoodsInfo category, String id) {
        if (category != null) {
            List<CateGoodsInfo> children = new ArrayList<>();

            /* 首项为"全部"，id取父分类的id */
            CateGoodsInfo allGoods = new CateGoodsInfo();
            allGoods.setTitle("全部");
            allGoods.setId(category.getId());
            children.add(allGoods);
            children.addAll(category.getChild());

            for (int i = 0; i < children.size(); i++) {
                CateGoodsInfo info = children.get(i);
                if (info.getId().equals(id)) {
                    return info;
                }
            }
            // An unknown child id falls back to "全部" rather than null. Null comes back only when
            // category itself is null.
            return children.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns positions in the same layout, 0 for "全部". Example: with children [A, B], B's id
     * gives 2. Misses and a null category also give 0.
     */
    public int indexOfChildById(CateGoodsInfo category, String id) {
        if (category != null) {
            List<CateGoodsInfo> children = new ArrayList<>();

            /* 首项为"全部"，id取父分类的id */
            CateGoodsInfo allGoods = new CateGoodsInfo();
            allGoods.setTitle("全部");
            allGoods.setId(category.getId());
            children.add(allGoods);
            children.addAll(category.getChild());

            for (int i = 0; i < children.size(); i++) {
                CateGoodsInfo info = children.get(i);
                if (info.getId().equals(id)) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    public CateGoodsInfo getChildAt(CateGoodsInfo category, int position) {
        if (category != null) {
            List<CateGoodsInfo> children = new ArrayList<>();
            /* 首项为"全部"，id取父分类的id */
            CateGoodsInfo allGoods = new CateGoodsInfo();
            allGoods.setTitle("全部");
            allGoods.setId(category.getId());
            children.add(allGoods);
            children.addAll(category.getChild());
            // Position 0 is "全部" and position n is the nth real child. Anything outside
            // 0..children+1-1 returns null instead of throwing.
            if (position < 0 || position >= children.size()) {
                return null;
            }
            return children.get(position);
        } else {
            return null;
        }
    }
}
