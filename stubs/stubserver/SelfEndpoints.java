// Stand-in for the app's backend server (not available): the self-study area (CMS material sections, categories, materials, search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables: "items" (categories; ParentID is the section 464/463/462 the app asks for) and
 * "materials" (MaterialType "0001" article, "02" music, "03" video; ItemID its category; an
 * article's MaterialBody is served as a page at Material/{MaterialID}).
 */
public final class SelfEndpoints extends Endpoints {

    static final String[] ITEM = {"ItemID", "ItemCode", "ItemName", "ItemPicture", "LineNumber", "ItemRemark"};
    static final String[] MATERIAL = {"ItemID", "ItemName", "OwnerShow_rowNum", "MaterialID", "MaterialName", "MaterialType",
            "MaterialCoverURL", "MaterialPath", "CreatedDate", "Remark", "LineNumber", "HitsCount", "FavoriteCount"};

    public SelfEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("CMS/PostItemAndMaterial", this::itemAndMaterial);
        r.on("CMS/PostMaterial", this::materials);
        r.on("CMS/PostQueryAll", this::queryAll);
        r.on("Material/*", this::materialPage);
    }

    /** The categories of a section, by LineNumber. */
    private List<JsonObject> categories(String sectionId) {
        List<JsonObject> items = new ArrayList<>(state.where("items", "ParentID", sectionId));
        items.sort((a, b) -> Integer.compare(toInt(s(a, "LineNumber")), toInt(s(b, "LineNumber"))));
        return items;
    }

    /** The materials of a category, or of every category of a section, newest first, with ItemName filled in. */
    private List<JsonObject> materialsUnder(String itemId) {
        List<String> ids = new ArrayList<>();
        ids.add(itemId);
        for (JsonObject item : state.where("items", "ParentID", itemId)) ids.add(s(item, "ItemID"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : state.table("materials")) {
            if (!ids.contains(s(m, "ItemID"))) continue;
            JsonObject row = m.deepCopy();
            JsonObject item = state.find("items", "ItemID", s(m, "ItemID"));
            row.addProperty("ItemName", item == null ? "" : s(item, "ItemName"));
            found.add(row);
        }
        return newest(found);
    }

    private static JsonArray rows(JsonArray page, String[] fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page) out.add(pick(e.getAsJsonObject(), fields));
        return out;
    }

    private Object itemAndMaterial(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject item : categories(r.str("ItemID"))) items.add(pick(item, ITEM));
        JsonArray material = rows(page(materialsUnder(r.str("ItemID")), r), MATERIAL);
        return ok(arr(obj("Item", items, "Material", numbered(material, r))));
    }

    private Object materials(Req r) {
        if (state.find("items", "ItemID", r.str("ItemID")) == null) return fail(2, "分类不存在");
        return ok(numbered(rows(page(materialsUnder(r.str("ItemID")), r), MATERIAL), r));
    }

    /** Searches materials (Zizhu), counsellors and scales by Key; ItemID narrows the materials to a section or category. */
    private Object queryAll(Req r) {
        String key = r.str("Key").trim();
        List<JsonObject> pool = r.str("ItemID").isEmpty() ? newest(allMaterials()) : materialsUnder(r.str("ItemID"));
        JsonArray zizhu = new JsonArray();
        for (JsonObject m : search(pool, key, "MaterialName", "Remark", "ItemName")) {
            zizhu.add(obj("OwnerShow_rowNum", String.valueOf(zizhu.size() + 1), "ItemID", s(m, "ItemID"), "ItemName", s(m, "ItemName"),
                    "InfoID", s(m, "MaterialID"), "InfoTitle", s(m, "MaterialName"), "InfoType", s(m, "MaterialType"),
                    "InfoCover", s(m, "MaterialCoverURL"), "InfoOrigin", s(m, "MaterialPath"), "CreatedDate", s(m, "CreatedDate"),
                    "Remark", s(m, "Remark"), "MaterialAllRights", "1", "FavoriteCount", s(m, "FavoriteCount"), "ThumbCount", "0",
                    "CommentCount", "0", "HitsCount", s(m, "HitsCount"), "MyHitsCount", "0", "FavoriteStatus", "0", "ThumbStatus", "0", "State", "1"));
        }
        JsonArray counselors = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonObject u : search(state.where("users", "UserType", "RegUT0102"), key, "RealName", "Profession")) {
                JsonObject row = pick(u, "UserID", "RealName", "Sex", "HeadPhotoURL", "PsyVocaQualification", "Profession", "SelfIntroduction",
                        "ConsultNum", "CommentScore", "YearsOfWorking", "ResidenceAddress");
                row.addProperty("OwnerShow_rowNum", String.valueOf(counselors.size() + 1));
                for (String k : new String[]{"Degree", "Skill", "WorkLevel", "PriceStandard"}) row.addProperty(k, s(u, k));
                counselors.add(row);
            }
        }
        JsonArray papers = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonObject p : search(state.table("papers"), key, "PaperName", "Introduction")) {
                JsonObject row = pick(p, "PaperID", "PaperCode", "PaperName", "LineNumber", "Remark", "Introduction", "Money", "QuestionCount",
                        "TestCount", "PaperCoverURL", "PaperContentURL", "PaperRecommend");
                row.addProperty("OwnerShow_rowNum", String.valueOf(papers.size() + 1));
                row.addProperty("FavoriteStatus", "0");
                row.addProperty("TestState", "0");
                papers.add(row);
            }
        }
        // No hit leaves Zizhu out (null): that is how the app tells an empty search.
        return ok(arr(obj("Counselor", counselors, "Paper", papers, "Zizhu", zizhu.size() == 0 ? null : zizhu)));
    }

    private List<JsonObject> allMaterials() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : state.table("materials")) {
            JsonObject row = m.deepCopy();
            JsonObject item = state.find("items", "ItemID", s(m, "ItemID"));
            row.addProperty("ItemName", item == null ? "" : s(item, "ItemName"));
            all.add(row);
        }
        return all;
    }

    /** GET Material/{MaterialID}: an article material as a page (each view counts a hit). */
    private Object materialPage(Req r) {
        JsonObject m = state.find("materials", "MaterialID", r.path.substring(r.path.indexOf('/') + 1));
        if (m == null) return html("", null);
        m.addProperty("HitsCount", String.valueOf(toInt(s(m, "HitsCount")) + 1));
        return html(s(m, "MaterialName"), s(m, "MaterialBody"));
    }
}
