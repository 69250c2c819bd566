// Stand-in for the site's server: what the site stores, kept in memory, and the answer of each
// JSON path the app calls. A fresh or reset server holds only what site-data.json lists.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import stubs.server.Call.ApiError;

final class Site {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // body.error_code values, as in the app's ApiErrorCodes
    static final int OTHERS = 0, UNAUTHORIZE = 1, NO_CONTENTS = 2, BLOCK_NOT_FOUND = 4,
            PRIZE_NOT_FOUND = 5, PAST_RESERVATION_TIME = 6, LIST_UPDATED = 9;
    // public_state, as in the app's PublicationStatus
    static final int PUBLISHED = 1, RESERVED = 2, NOT_PUBLISHED = 3;
    // reader comment status (disp_kind): 1 approved, 2 rejected, 3 pending; an update to 3 removes
    static final int APPROVED = 1, PENDING = 3, REMOVE = 3;
    static final int DIARY_COMMENT_LIMIT = 50;
    static final int DEFAULT_LIMIT = 20;

    private static final TimeZone TOKYO = TimeZone.getTimeZone("Asia/Tokyo");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Function<Call, JsonObject>> paths = new HashMap<>();

    /** The starting data as read from site-data.json. */
    JsonObject data;
    /** Base URL the current request came in on, for the URLs in answers. */
    String base = "http://localhost/";
    int seq;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final List<Novel> novels = new ArrayList<>();
    final Map<Integer, String> tags = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Article> articles = new ArrayList<>();
    final List<DiaryComment> diaryComments = new ArrayList<>();
    final Map<String, Image> images = new HashMap<>();
    final Map<String, Key> keys = new HashMap<>();
    final Map<String, String> mails = new HashMap<>();
    final Map<String, JsonObject> pushTokens = new HashMap<>();
    final List<JsonObject> inquiries = new ArrayList<>();

    static final class Account {
        int citi_id;
        String email, password, p_name, comment = "", prof_image;
        String web_site_url = "", twitter_url = "", facebook_url = "", pixiv_url = "";
        JsonElement user_header_info;
        boolean mailmaga;
        List<Score> scores = new ArrayList<>();
        JsonObject payee;
    }

    /** One incentive ledger line: points gained (or spent, negative) that many days ago. */
    static final class Score {
        int days_ago;
        String name;
        int score;
        Integer master_category_id;
    }

    static final class Novel {
        int id, owner, category_id, r_sitei, volume, progress;
        String title = "", summary = "", information = "", cover, first_open_date;
        boolean use_comment = true, prize_entry, publish_requested;
        final List<Integer> tags = new ArrayList<>();
        /** First the episodes outside any chapter (id null), then each chapter. */
        final List<Group> groups = new ArrayList<>(List.of(new Group(null, null)));
        /** Image ids; an episode text shows one with [image:id]. */
        final List<String> storyImages = new ArrayList<>();
    }

    static final class Group {
        final Integer id;
        final String title;
        final List<Block> blocks = new ArrayList<>();

        Group(Integer id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    static final class Block {
        int id, state = NOT_PUBLISHED;
        String title, text, update_date;
        Long reservation_time;
    }

    static final class Comment {
        int id, novel, poster, netabare, status;
        String name, text, date;
        Comment reply;
    }

    static final class Article {
        int id, owner;
        String title, body, created;
        boolean allow_comment;
    }

    static final class DiaryComment {
        int id, article, poster;
        String body, created;
    }

    record Image(byte[] bytes, String type) {
    }

    /** A key sent by mail: a password reset (email null) or a change to email. */
    record Key(int citiId, String email) {
    }

    Site() {
        register();
        reset();
    }

    void reset() {
        try (Reader reader = new InputStreamReader(
                Site.class.getResourceAsStream("/site-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        accounts.clear();
        sessions.clear();
        novels.clear();
        tags.clear();
        comments.clear();
        articles.clear();
        diaryComments.clear();
        images.clear();
        keys.clear();
        mails.clear();
        pushTokens.clear();
        inquiries.clear();
        seq = 1;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = GSON.fromJson(e, Account.class);
            accounts.put(a.citi_id, a);
        }
        if (prize() != null) {
            images.put("prize", new Image(banner(), "image/png"));
        }
    }

    private void register() {
        paths.put("api/meta/appInfo.json", c -> data.getAsJsonObject("app_info").deepCopy());
        paths.put("api/meta/metaInfo.json", this::metaInfo);
        paths.put("api/meta/imagePath.json", this::imagePath);
        paths.put("api/login/cyvalia.json", this::login);
        paths.put("api/login/logout.json", this::logout);
        paths.put("api/entry/firstRegist.json", this::firstRegist);
        paths.put("api/user/edit_email.json", this::editEmail);
        paths.put("api/user/verify_edit_email.json", this::verifyEditEmail);
        paths.put("api/user/edit_password.json", this::editPassword);
        paths.put("api/user/reset_password.json", this::resetPassword);
        paths.put("api/mailmaga/ap_press.json", this::apPress);
        paths.put("api/push/tokenManage.json", this::tokenManage);
        paths.put("api/author/profile.json", this::profile);
        paths.put("api/author/profileUpdate.json", this::profileUpdate);
        paths.put("api/topix/topix.json", this::topix);
        paths.put("api/topix/manageTopix.json",
                c -> obj("topix_info_list", topics("manage_topics", "api/topix/manageDetail/", true)));
        paths.put("api/adminCont/contentList.json", this::contentList);
        paths.put("api/adminCont/contentInfo.json", c -> withNovel(myNovel(c, c.i("citi_cont_id"))));
        paths.put("api/adminCont/contentEdit.json", this::contentEdit);
        paths.put("api/adminCont/contentDelete.json", this::contentDelete);
        paths.put("api/adminCont/blockCreate.json", this::blockCreate);
        paths.put("api/adminCont/blockEdit.json", this::blockEdit);
        paths.put("api/webCont/contentBlockInfo.json", this::contentBlockInfo);
        paths.put("api/webCont/previewBody.json", this::previewBody);
        paths.put("api/tag/tagInfo.json", this::tagInfo);
        paths.put("api/tag/candidateTag.json", this::candidateTag);
        paths.put("api/content/addContentTag.json", this::addContentTag);
        paths.put("api/content/deleteContentTag.json", this::deleteContentTag);
        paths.put("api/adminCont/addStoryImage.json", this::addStoryImage);
        paths.put("api/adminCont/delStoryImage.json", this::delStoryImage);
        paths.put("api/adminCont/commentList.json", this::commentList);
        paths.put("api/adminCont/commentUpdate.json", this::commentUpdate);
        paths.put("api/adminCont/commentReply.json", this::commentReply);
        paths.put("api/adminCont/replyDelete.json", this::replyDelete);
        paths.put("api/diary/articleList.json", this::articleList);
        paths.put("api/diary/articleAdd.json", this::articleAdd);
        paths.put("api/diary/articleEdit.json", this::articleEdit);
        paths.put("api/diary/articleDelete.json", this::articleDelete);
        paths.put("api/diary/commentList.json", this::diaryCommentList);
        paths.put("api/diary/commentAdd.json", this::diaryCommentAdd);
        paths.put("api/diary/commentDelete.json", this::diaryCommentDelete);
        paths.put("api/incentive/report.json", this::incentiveReport);
        paths.put("api/incentive/summary.json", this::incentiveSummary);
        paths.put("api/incentive/history.json", this::incentiveHistory);
        paths.put("api/adminContPrize/acceptingEntry/allPubList.json", this::prizeEntryList);
        paths.put("api/adminContPrize/entry.json", this::prizeEntry);
        paths.put("api/adminContPrize/historyList.json", this::prizeHistory);
        paths.put("api/adminContPrize/openList.json", this::prizeResults);
        paths.put("api/contPrize/schedule.json", this::prizeSchedule);
        paths.put("api/adminCont/publishContentList.json", this::publishContentList);
    }

    /** The whole answer of a JSON path, or null when the path is unknown. */
    byte[] answer(String path, Call call) {
        Function<Call, JsonObject> handler = paths.get(path);
        if (handler == null) {
            return null;
        }
        boolean result = true;
        JsonObject body;
        try {
            body = handler.apply(call);
        } catch (ApiError e) {
            result = false;
            body = obj("error_code", e.code, "error_message_list", e.messages);
            if (e.errorInfo != null) {
                body.add("error_info", e.errorInfo);
            }
        }
        JsonObject answer = obj("result", obj("header", obj("result", result), "body", body));
        return GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static <T> JsonArray arr(Stream<T> items, Function<T, JsonElement> each) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(each.apply(x)));
        return a;
    }

    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.JAPAN);
        f.setTimeZone(TOKYO);
        return f.format(new Date(millis));
    }

    static String now() {
        return format("yyyy.MM.dd HH:mm", System.currentTimeMillis());
    }

    static String daysAgo(int days) {
        return format("yyyy.MM.dd", System.currentTimeMillis() - days * 86_400_000L);
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    static void fail(List<String> errors) {
        if (!errors.isEmpty()) {
            throw new ApiError(OTHERS, errors.toArray(new String[0]));
        }
    }

    static String text(JsonElement e, String otherwise) {
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? otherwise : e.getAsString();
    }

    /** A relative URL of the starting data, made absolute on this server. */
    String url(String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    String image(String id) {
        return id == null ? "" : base + "images/" + id;
    }

    /** Keeps an uploaded base64 image and returns its id (served at images/{id}). */
    String store(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new ApiError(OTHERS, "画像を読み込めませんでした。");
        }
        boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String id = String.valueOf(seq++);
        images.put(id, new Image(bytes, png ? "image/png" : "image/jpeg"));
        return id;
    }

    /** The contest banner: one solid shape. */
    private static byte[] banner() {
        BufferedImage img = new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, 640, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- accounts and session

    Account session(Call c) {
        Integer id = c.token == null ? null : sessions.get(c.token);
        return id == null ? null : accounts.get(id);
    }

    Account me(Call c) {
        Account a = session(c);
        if (a == null) {
            throw new ApiError(UNAUTHORIZE, "ログインしてください。");
        }
        return a;
    }

    Account byEmail(String email) {
        return accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(email.trim()))
                .findFirst().orElse(null);
    }

    JsonObject login(Call c) {
        Account a = byEmail(c.s("email"));
        if (a == null || !a.password.equals(c.s("citi_pass"))) {
            // refused credentials: UNAUTHORIZE, as the app's login controller reads a refused re-login
            throw new ApiError(UNAUTHORIZE, "メールアドレスまたはパスワードが正しくありません。");
        }
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        sessions.put(token, a.citi_id);
        // host-only cookie for every path of this host (no Domain, no Secure: plain http)
        c.setCookie = "session=" + token + "; Path=/; HttpOnly";
        return obj("citi_id", a.citi_id, "p_name", a.p_name, "temp", false,
                "profile_img_url", image(a.prof_image), "iap_info", null);
    }

    JsonObject logout(Call c) {
        if (c.token != null) {
            sessions.remove(c.token);
        }
        JsonObject push = pushTokens.get(c.s("token"));
        if (push != null) {
            push.addProperty("citi_id", 0);
        }
        c.setCookie = "session=; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT";
        return new JsonObject();
    }

    JsonObject firstRegist(Call c) {
        String name = c.s("p_name").trim(), email = c.s("email").trim(), pass = c.s("citi_pass");
        List<String> errors = new ArrayList<>();
        if (name.isEmpty()) {
            errors.add("ペンネームを入力してください。");
        }
        checkEmail(email, errors);
        checkPassword(pass, errors);
        fail(errors);
        Account a = new Account();
        a.citi_id = accounts.keySet().stream().max(Integer::compare).orElse(10000) + 1;
        a.email = email;
        a.password = pass;
        a.p_name = name;
        a.mailmaga = c.b("cyvalia_press");
        accounts.put(a.citi_id, a);
        return obj("p_name", a.p_name, "email", a.email, "citi_pass", a.password);
    }

    private void checkEmail(String email, List<String> errors) {
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            errors.add("メールアドレスの形式が正しくありません。");
        } else if (byEmail(email) != null) {
            errors.add("このメールアドレスは既に登録されています。");
        }
    }

    private static void checkPassword(String pass, List<String> errors) {
        if (pass.length() < 6) {
            errors.add("パスワードは6文字以上で入力してください。");
        }
    }

    /** Sends a verification key by "mail": kept for ApiStub.lastMailTo and printed. */
    void mail(String to, Key key, String subject) {
        String code;
        do {
            code = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (keys.containsKey(code));
        keys.put(code, key);
        mails.put(to, subject + ": " + code);
        System.out.println("mail to " + to + ": " + subject + ": " + code);
    }

    JsonObject editEmail(Call c) {
        Account me = me(c);
        String email = c.s("email").trim();
        List<String> errors = new ArrayList<>();
        if (!me.password.equals(c.s("password"))) {
            errors.add("パスワードが正しくありません。");
        }
        checkEmail(email, errors);
        fail(errors);
        mail(email, new Key(me.citi_id, email), "メールアドレス変更の確認コード");
        return new JsonObject();
    }

    JsonObject verifyEditEmail(Call c) {
        Account me = me(c);
        Key key = keys.get(c.s("verify_key"));
        if (key == null || key.email() == null || key.citiId() != me.citi_id) {
            throw new ApiError(OTHERS, "確認コードが正しくありません。");
        }
        keys.remove(c.s("verify_key"));
        me.email = key.email();
        return obj("email", me.email);
    }

    JsonObject editPassword(Call c) {
        Account me = me(c);
        List<String> errors = new ArrayList<>();
        if (!me.password.equals(c.s("password"))) {
            errors.add("現在のパスワードが正しくありません。");
        }
        checkPassword(c.s("new_password"), errors);
        fail(errors);
        me.password = c.s("new_password");
        return new JsonObject();
    }

    JsonObject resetPassword(Call c) {
        Key key = keys.get(c.s("verify_key"));
        if (key == null || key.email() != null || !accounts.containsKey(key.citiId())) {
            throw new ApiError(OTHERS, "確認コードが正しくありません。");
        }
        List<String> errors = new ArrayList<>();
        checkPassword(c.s("new_password"), errors);
        fail(errors);
        keys.remove(c.s("verify_key"));
        accounts.get(key.citiId()).password = c.s("new_password");
        return new JsonObject();
    }

    /** Removes an account with all it made (the web page mypage/unregister/). */
    void unregister(Account a) {
        accounts.remove(a.citi_id);
        sessions.values().removeIf(id -> id == a.citi_id);
        keys.values().removeIf(k -> k.citiId() == a.citi_id);
        for (Novel n : novelsOf(a.citi_id)) {
            novels.remove(n);
            comments.removeIf(x -> x.novel == n.id);
        }
        for (Article x : articlesOf(a.citi_id)) {
            articles.remove(x);
            diaryComments.removeIf(k -> k.article == x.id);
        }
    }

    JsonObject apPress(Call c) {
        Account me = me(c);
        if (c.get("subscribe") != null) {
            me.mailmaga = c.b("subscribe");
        }
        return obj("subscribe", me.mailmaga);
    }

    JsonObject tokenManage(Call c) {
        String token = c.s("token");
        if (token.isEmpty()) {
            throw new ApiError(OTHERS, "プッシュ通知のトークンがありません。");
        }
        JsonObject settings = pushTokens.remove(c.s("old_token"));
        if (settings == null) {
            settings = pushTokens.getOrDefault(token, new JsonObject());
        }
        for (String key : List.of("os", "comment_add", "favorite_add", "cont_prize_entry",
                "incentive_score_get", "diary_comment")) {
            if (c.get(key) != null) {
                settings.add(key, c.get(key));
            }
        }
        Account me = session(c);
        if (me != null) {
            settings.addProperty("citi_id", me.citi_id);
        }
        pushTokens.put(token, settings);
        return new JsonObject();
    }

    // ---- profile

    JsonObject userInfo(Account a) {
        return obj("a_name", "", "p_name", a.p_name, "citi_id", a.citi_id, "a_comment", "",
                "comment", a.comment, "prof_image_url", image(a.prof_image), "twitter_url", a.twitter_url,
                "facebook_url", a.facebook_url, "pixiv_url", a.pixiv_url, "web_site_url", a.web_site_url);
    }

    JsonObject profile(Call c) {
        Account a = c.b("mine") ? me(c) : accounts.get(c.i("citi_id"));
        if (a == null) {
            throw new ApiError(NO_CONTENTS, "ユーザーが見つかりません。");
        }
        List<Article> diary = articlesOf(a.citi_id);
        JsonArray contents = arr(novelsOf(a.citi_id).stream().filter(n -> publicState(n) == PUBLISHED),
                n -> obj("content_info", coverInfo(n)));
        return obj("user_header_info", a.user_header_info, "content_list", contents,
                "article_list", arr(diary.stream().limit(3), x -> obj("article_info", articleInfo(x))),
                "book_info_list", new JsonArray(), "user_info", userInfo(a),
                "article_count", String.valueOf(diary.size()), "article_next_page", diary.size() > 3,
                "fav_citizen", false);
    }

    JsonObject profileUpdate(Call c) {
        Account me = me(c);
        if (c.get("p_name") != null) {
            if (c.s("p_name").isBlank()) {
                throw new ApiError(OTHERS, "ペンネームを入力してください。");
            }
            me.p_name = c.s("p_name");
        }
        me.comment = c.get("comment") != null ? c.s("comment") : me.comment;
        me.web_site_url = c.get("web_site_url") != null ? c.s("web_site_url") : me.web_site_url;
        me.twitter_url = c.get("twitter_url") != null ? c.s("twitter_url") : me.twitter_url;
        me.facebook_url = c.get("facebook_url") != null ? c.s("facebook_url") : me.facebook_url;
        me.pixiv_url = c.get("pixiv_url") != null ? c.s("pixiv_url") : me.pixiv_url;
        if (!c.s("prof_image").isEmpty()) {
            me.prof_image = store(c.s("prof_image"));
        }
        if (c.get("user_header_info") != null) {
            me.user_header_info = c.get("user_header_info");
        }
        return obj("p_name", me.p_name, "comment", me.comment, "profile_img_url", image(me.prof_image),
                "user_info", userInfo(me), "user_header_info", me.user_header_info);
    }

    // ---- meta and topics

    JsonObject metaInfo(Call c) {
        JsonObject info = data.getAsJsonObject("meta_info");
        return obj("meta_info", obj("version", info.get("version"), "url", url(info.get("url").getAsString())));
    }

    JsonObject prize() {
        JsonElement p = data.get("prize");
        return p == null || p.isJsonNull() ? null : p.getAsJsonObject();
    }

    JsonObject imagePath(Call c) {
        JsonArray urls = new JsonArray();
        if (prize() != null) {
            urls.add(obj("url", image("prize")));
        }
        return obj("url_list", urls);
    }

    JsonArray topics(String key, String detailPath, boolean noAsText) {
        return arr(data.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject),
                t -> obj("topix_info", obj("no", noAsText ? t.get("no").getAsString() : t.get("no").getAsLong(),
                        "text", t.get("text"), "up_time", t.get("up_time"),
                        "detail_url", base + detailPath + t.get("no").getAsString() + "/")));
    }

    JsonObject topix(Call c) {
        JsonArray agreed = c.a("dialog_id_list");
        JsonObject dialog = null;
        for (JsonElement e : data.getAsJsonArray("dialogs")) {
            if (agreed == null || !agreed.contains(e.getAsJsonObject().get("dialog_id"))) {
                dialog = e.getAsJsonObject().deepCopy();
                dialog.addProperty("detail_url", url(dialog.get("detail_url").getAsString()));
                break;
            }
        }
        return obj("personal_info_list", new JsonArray(), "dialog_info", dialog,
                "topix_info_list", topics("topics", "api/topix/detail/", false), "time", nowSeconds());
    }

    // ---- categories

    /** The *_category_info of the category master whose master category is that id. */
    JsonObject master(int masterId) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("app_info").entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("category_info_list")
                    && e.getValue().getAsJsonObject().getAsJsonObject("master_category_info")
                    .get("category_id").getAsInt() == masterId) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject novelMaster() {
        return data.getAsJsonObject("app_info").getAsJsonObject("novel_category_info");
    }

    static Stream<JsonObject> categories(JsonObject master) {
        return master.getAsJsonArray("category_info_list").asList().stream()
                .map(e -> e.getAsJsonObject().getAsJsonObject("category_info"));
    }

    /** Name of a novel category, or null when the novel master has no such category. */
    String categoryName(int id) {
        return categories(novelMaster()).filter(x -> x.get("category_id").getAsInt() == id)
                .map(x -> x.get("category_name").getAsString()).findFirst().orElse(null);
    }

    // ---- novels

    List<Novel> novelsOf(int citiId) {
        List<Novel> list = new ArrayList<>(novels.stream().filter(n -> n.owner == citiId).toList());
        Collections.reverse(list);
        return list;
    }

    Novel myNovel(Call c, int id) {
        Account me = me(c);
        return novels.stream().filter(n -> n.id == id && n.owner == me.citi_id).findFirst()
                .orElseThrow(() -> new ApiError(NO_CONTENTS, "作品が見つかりません。"));
    }

    static Stream<Block> blocks(Novel n) {
        return n.groups.stream().flatMap(g -> g.blocks.stream());
    }

    /** Reserved episodes whose time has come are published. */
    void tick(Novel n) {
        blocks(n).filter(b -> b.state == RESERVED && b.reservation_time != null
                && b.reservation_time <= nowSeconds()).forEach(b -> publish(n, b));
    }

    void publish(Novel n, Block b) {
        b.state = PUBLISHED;
        b.reservation_time = null;
        if (n.first_open_date == null) {
            n.first_open_date = now();
        }
    }

    int publicState(Novel n) {
        tick(n);
        return blocks(n).mapToInt(b -> b.state).min().orElse(NOT_PUBLISHED);
    }

    /** content_info as the lists show a novel (ContentInfo). */
    JsonObject contentInfo(Novel n) {
        JsonObject master = novelMaster().getAsJsonObject("master_category_info");
        return obj("citi_cont_id", n.id, "title", n.title, "cover_url", image(n.cover),
                "master_category_id", master.get("category_id"), "master_category_name", master.get("category_name"),
                "category_id", n.category_id, "category_name", categoryName(n.category_id), "r_sitei", n.r_sitei,
                "point", "0", "volume", n.volume, "progress", n.progress);
    }

    /** content_info as a profile shows a novel (ContentInfoEntity). */
    JsonObject coverInfo(Novel n) {
        long episodes = blocks(n).filter(b -> b.state == PUBLISHED).count();
        return obj("title", n.title, "cover_url", image(n.cover), "category_name", categoryName(n.category_id),
                "citi_cont_id", n.id, "new_flg", false, "point", "0", "open_date", n.first_open_date,
                "category_id", n.category_id, "content_regi_site", 1, "rental", false,
                "count_info", obj("count", String.valueOf(episodes), "unit", "話"));
    }

    JsonArray tagList(List<Integer> ids) {
        return arr(ids.stream(), id -> obj("tag_info", obj("tag_id", id, "tag_name", tags.get(id))));
    }

    /** novel_content_info (NovelContentInfo; "abstract" is read by hand, tag_info_list wrapped). */
    JsonObject novelInfo(Novel n) {
        int state = publicState(n);
        JsonArray chapters = arr(n.groups.stream(), g -> obj("chapter_info", obj(
                "content_block_id", g.id, "title", g.title,
                "block_info_list", arr(g.blocks.stream(), b -> obj("block_info", obj(
                        "content_block_id", b.id, "title", b.title, "char_count", String.valueOf(count(b.text)),
                        "public_state", b.state, "reservation_time", b.reservation_time,
                        "update_date", b.update_date, "bookmark_count", null))))));
        return obj("citi_cont_id", n.id, "cover_url", image(n.cover), "title", n.title,
                "first_open_date", n.first_open_date, "category_id", n.category_id,
                "category_name", categoryName(n.category_id), "r_sitei", n.r_sitei, "point", "0", "total_point", "0",
                "volume", n.volume, "progress", n.progress,
                "comment_count", comments.stream().filter(x -> x.novel == n.id && x.status == APPROVED).count(),
                "public_char_count", String.valueOf(chars(n, true)), "private_char_count", String.valueOf(chars(n, false)),
                "information", obj("text", n.information), "use_comment", n.use_comment, "public_state", state,
                "favorite_count", 0, "tag_info_list", tagList(n.tags), "abstract", n.summary,
                "chapter_info_list", chapters);
    }

    static int chars(Novel n, boolean published) {
        return blocks(n).filter(b -> (b.state == PUBLISHED) == published).mapToInt(b -> count(b.text)).sum();
    }

    /** Characters as the app's editor counts them: line breaks and spaces left out. */
    static int count(String text) {
        return text.replaceAll("\r\n|\r|\n| |　", "").length();
    }

    JsonObject withNovel(Novel n) {
        return obj("novel_content_info", novelInfo(n));
    }

    JsonObject contentList(Call c) {
        return obj("content_info_list", arr(novelsOf(me(c).citi_id).stream(), n -> obj(
                "content_info", contentInfo(n), "manage_info", obj("public_state", publicState(n)))));
    }

    /** Creates a novel (citi_cont_id 0) or edits one. */
    JsonObject contentEdit(Call c) {
        Account me = me(c);
        Novel n = c.i("citi_cont_id") == 0 ? null : myNovel(c, c.i("citi_cont_id"));
        List<String> errors = new ArrayList<>();
        if (c.s("title").isBlank()) {
            errors.add("タイトルを入力してください。");
        }
        if (categoryName(c.i("category_id")) == null) {
            errors.add("カテゴリーを選択してください。");
        }
        fail(errors);
        if (n == null) {
            n = new Novel();
            n.id = seq++;
            n.owner = me.citi_id;
            novels.add(n);
        }
        n.title = c.s("title");
        n.category_id = c.i("category_id");
        n.volume = c.i("volume");
        n.progress = c.i("progress");
        n.r_sitei = c.i("r_sitei");
        n.use_comment = c.b("use_comment");
        if (c.get("content_abstract") != null) {
            n.summary = c.s("content_abstract");
        }
        JsonObject information = c.o("information");
        if (information != null) {
            n.information = text(information.get("text"), "");
        }
        if (c.b("del_image")) {
            images.remove(n.cover);
            n.cover = null;
        }
        if (!c.s("image").isEmpty()) {
            n.cover = store(c.s("image"));
        }
        return withNovel(n);
    }

    JsonObject contentDelete(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        novels.remove(n);
        comments.removeIf(x -> x.novel == n.id);
        n.storyImages.forEach(images::remove);
        images.remove(n.cover);
        return new JsonObject();
    }

    /** A new episode (in the chapter content_block_id, or none) or, with is_chapter, a chapter. */
    JsonObject blockCreate(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        if (c.s("title").isBlank()) {
            throw new ApiError(OTHERS, "タイトルを入力してください。");
        }
        int id = seq++;
        if (c.b("is_chapter")) {
            n.groups.add(new Group(id, c.s("title")));
        } else {
            Integer parent = c.boxed("content_block_id");
            Integer chapter = parent == null || parent == 0 ? null : parent;
            Group g = n.groups.stream().filter(x -> Objects.equals(x.id, chapter)).findFirst()
                    .orElseThrow(() -> new ApiError(BLOCK_NOT_FOUND, "章が見つかりません。").with(withNovel(n)));
            Block b = new Block();
            b.id = id;
            b.title = c.s("title");
            b.text = c.s("text");
            b.update_date = now();
            g.blocks.add(b);
            if (c.b("open_public")) {
                publish(n, b);
            }
        }
        JsonObject body = withNovel(n);
        body.addProperty("create_content_block_id", id);
        return body;
    }

    /**
     * update_text_info sets one episode's text; chapter_info_list is the whole new table of
     * contents: order, chapter of each episode, chapter and episode titles, public_state and
     * reservation_time. Chapters left out are deleted (their episodes stay where the list puts
     * them). Unknown ids: BLOCK_NOT_FOUND; episodes left out: LIST_UPDATED; a reservation not in
     * the future: PAST_RESERVATION_TIME. Nothing changes on an error.
     */
    JsonObject blockEdit(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        tick(n);
        Map<Integer, Block> blocks = new HashMap<>();
        Map<Integer, Group> chapters = new HashMap<>();
        for (Group g : n.groups) {
            if (g.id != null) {
                chapters.put(g.id, g);
            }
            g.blocks.forEach(b -> blocks.put(b.id, b));
        }
        JsonObject textInfo = c.o("update_text_info");
        Block textBlock = textInfo == null ? null : blocks.get(textInfo.get("content_block_id").getAsInt());
        if (textInfo != null && textBlock == null) {
            throw notFound(n);
        }
        JsonArray list = c.a("chapter_info_list");
        List<Group> groups = null;
        List<Runnable> changes = new ArrayList<>();
        if (list != null) {
            groups = new ArrayList<>(List.of(new Group(null, null)));
            Set<Integer> seen = new HashSet<>();
            for (JsonElement e : list) {
                JsonObject ci = e.getAsJsonObject().getAsJsonObject("chapter_info");
                JsonElement idElement = ci.get("content_block_id");
                Group g = groups.get(0);
                if (idElement != null && !idElement.isJsonNull()) {
                    Group old = chapters.get(idElement.getAsInt());
                    if (old == null || !seen.add(old.id)) {
                        throw notFound(n);
                    }
                    g = new Group(old.id, text(ci.get("title"), old.title));
                    groups.add(g);
                }
                JsonArray blockList = ci.getAsJsonArray("block_info_list");
                for (JsonElement be : blockList == null ? new JsonArray() : blockList) {
                    JsonObject bi = be.getAsJsonObject().getAsJsonObject("block_info");
                    Block b = blocks.get(bi.get("content_block_id").getAsInt());
                    if (b == null || !seen.add(b.id)) {
                        throw notFound(n);
                    }
                    int state = bi.has("public_state") ? bi.get("public_state").getAsInt() : b.state;
                    state = state >= PUBLISHED && state <= NOT_PUBLISHED ? state : b.state;
                    JsonElement timeElement = bi.get("reservation_time");
                    Long time = timeElement == null || timeElement.isJsonNull() ? null : timeElement.getAsLong();
                    if (state == RESERVED && (time == null || time <= nowSeconds())) {
                        throw new ApiError(PAST_RESERVATION_TIME, "予約日時が過去のため予約できません。")
                                .with(withNovel(n));
                    }
                    String title = text(bi.get("title"), b.title);
                    int newState = state;
                    g.blocks.add(b);
                    changes.add(() -> {
                        boolean changed = !title.equals(b.title) || newState != b.state
                                || !Objects.equals(time, b.reservation_time);
                        b.title = title;
                        b.state = newState;
                        b.reservation_time = newState == RESERVED ? time : null;
                        if (newState == PUBLISHED) {
                            publish(n, b);
                        }
                        if (changed) {
                            b.update_date = now();
                        }
                    });
                }
            }
            if (blocks.keySet().stream().anyMatch(id -> !seen.contains(id))) {
                throw new ApiError(LIST_UPDATED, "エピソードの一覧が更新されています。読み込み直してください。")
                        .with(withNovel(n));
            }
        }
        if (textBlock != null) {
            textBlock.text = textInfo.has("text") && !textInfo.get("text").isJsonNull()
                    ? textInfo.get("text").getAsString() : "";
            textBlock.update_date = now();
        }
        changes.forEach(Runnable::run);
        if (groups != null) {
            n.groups.clear();
            n.groups.addAll(groups);
        }
        return withNovel(n);
    }

    private ApiError notFound(Novel n) {
        return new ApiError(BLOCK_NOT_FOUND, "エピソードが見つかりません。削除された可能性があります。")
                .with(withNovel(n));
    }

    /** An episode's text: as written (edit) or as the viewer's HTML page. */
    JsonObject contentBlockInfo(Call c) {
        int id = c.i("content_block_id");
        Account me = session(c);
        for (Novel n : novels) {
            tick(n);
            for (Group g : n.groups) {
                for (Block b : g.blocks) {
                    if (b.id != id) {
                        continue;
                    }
                    boolean mine = me != null && me.citi_id == n.owner;
                    if (!mine && (c.b("edit") || b.state != PUBLISHED)) {
                        if (me == null) {
                            throw new ApiError(UNAUTHORIZE, "ログインしてください。");
                        }
                        throw new ApiError(BLOCK_NOT_FOUND, "エピソードが見つかりません。");
                    }
                    String text = c.b("edit") ? b.text : html(n, g.title, b.title, b.text);
                    return obj("content_block_info", obj("content_text", text, "i_expire_time", 0), "iap_info", null);
                }
            }
        }
        throw new ApiError(BLOCK_NOT_FOUND, "エピソードが見つかりません。");
    }

    JsonObject previewBody(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        return obj("content_block_info", obj("content_text",
                html(n, c.s("chapter_title"), c.s("block_title"), c.s("body_text"))));
    }

    /**
     * The viewer page's script: the preview calls storyViewController.update(layout, font size,
     * line height, font, colour theme, scroll position) with its settings (layout 0 vertical,
     * 1 horizontal; font 0 mincho, 1 gothic; theme 0 white, 1 black, 2 sepia). The app restores
     * the scroll position itself.
     */
    static final String VIEWER_SCRIPT = "<script>var storyViewController = {update: function (layout, fontSize,"
            + " lineHeight, font, theme, position) {var s = document.body.style;"
            + " var colours = [['#ffffff', '#222222'], ['#222222', '#eeeeee'], ['#f4ecd8', '#5b4636']][theme] || ['#ffffff', '#222222'];"
            + " s.writingMode = layout == 0 ? 'vertical-rl' : 'horizontal-tb'; s.fontSize = fontSize + 'px';"
            + " s.lineHeight = lineHeight; s.fontFamily = font == 1 ? 'sans-serif' : 'serif';"
            + " s.backgroundColor = colours[0]; s.color = colours[1];}};</script>";

    /** An episode as an HTML page; [image:id] shows that story image of the novel. */
    String html(Novel n, String chapter, String title, String text) {
        String body = esc(text).replace("\r\n", "\n").replace("\n", "<br>\n");
        for (String id : n.storyImages) {
            body = body.replace("[image:" + id + "]", "<img src=\"" + image(id) + "\" style=\"max-width:100%\">");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + esc(title) + "</title>" + VIEWER_SCRIPT + "</head><body>"
                + (chapter == null || chapter.isEmpty() ? "" : "<p>" + esc(chapter) + "</p>")
                + "<h1>" + esc(title) + "</h1><div>" + body + "</div></body></html>";
    }

    // ---- tags

    JsonObject tagInfo(Call c) {
        JsonObject master = c.i("master_category_id") == 0 ? novelMaster() : master(c.i("master_category_id"));
        JsonArray popular = arr(master == null ? Stream.empty() : categories(master), cat -> {
            int id = cat.get("category_id").getAsInt();
            Map<Integer, Long> uses = novels.stream().filter(n -> n.category_id == id).flatMap(n -> n.tags.stream())
                    .collect(Collectors.groupingBy(t -> t, Collectors.counting()));
            List<Integer> ids = uses.keySet().stream()
                    .sorted(Comparator.comparing(uses::get, Comparator.reverseOrder())).toList();
            return obj("popular_tag_info", obj("category_id", id, "tag_info_list", tagList(ids)));
        });
        Account me = c.b("app_login") ? session(c) : null;
        List<Integer> favorite = me == null ? List.of()
                : novelsOf(me.citi_id).stream().flatMap(n -> n.tags.stream()).distinct().toList();
        return obj("popular_tag_list", popular, "favorite_tag_list", tagList(favorite),
                "not_search_tag_list", new JsonArray());
    }

    JsonObject candidateTag(Call c) {
        String q = c.s("tag_name").trim().toLowerCase(Locale.ROOT);
        return obj("candidate_tag_list", tagList(tags.entrySet().stream()
                .filter(e -> !q.isEmpty() && e.getValue().toLowerCase(Locale.ROOT).contains(q))
                .map(Map.Entry::getKey).toList()));
    }

    JsonObject addContentTag(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        String name = c.s("tag_name").trim();
        if (name.isEmpty()) {
            throw new ApiError(OTHERS, "タグを入力してください。");
        }
        int id = tags.entrySet().stream().filter(e -> e.getValue().equals(name)).map(Map.Entry::getKey)
                .findFirst().orElseGet(() -> {
                    tags.put(seq, name);
                    return seq++;
                });
        if (n.tags.contains(id)) {
            throw new ApiError(OTHERS, "このタグは登録済みです。");
        }
        n.tags.add(id);
        return withNovel(n);
    }

    JsonObject deleteContentTag(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        if (!n.tags.remove(Integer.valueOf(c.i("tag_id")))) {
            throw new ApiError(OTHERS, "タグが見つかりません。");
        }
        return withNovel(n);
    }

    // ---- story images

    boolean imageUsed(Novel n, String id) {
        return blocks(n).anyMatch(b -> b.text.contains("[image:" + id + "]"));
    }

    JsonObject addStoryImage(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        if (c.s("story_image").isEmpty()) {
            throw new ApiError(OTHERS, "画像を選択してください。");
        }
        n.storyImages.add(store(c.s("story_image")));
        return new JsonObject();
    }

    JsonObject delStoryImage(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        JsonArray list = c.a("story_image_list");
        if (list == null || list.isEmpty()
                || list.asList().stream().anyMatch(e -> !n.storyImages.contains(e.getAsString()))) {
            throw new ApiError(OTHERS, "画像が見つかりません。");
        }
        for (JsonElement e : list) {
            n.storyImages.remove(e.getAsString());
            images.remove(e.getAsString());
        }
        return new JsonObject();
    }

    // ---- reader comments

    /** The readers' side: a new comment waits for the author's approval. */
    int addReaderComment(int citiContId, String posterName, String comment) {
        Novel n = novels.stream().filter(x -> x.id == citiContId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no novel " + citiContId));
        if (!n.use_comment) {
            throw new IllegalStateException("novel " + citiContId + " takes no comments");
        }
        Comment x = new Comment();
        x.id = seq++;
        x.novel = n.id;
        x.name = posterName;
        x.text = comment;
        x.date = now();
        x.status = PENDING;
        comments.add(x);
        return x.id;
    }

    static JsonObject commentInfo(Comment x) {
        Comment r = x.reply;
        return obj("comment_id", x.id, "poster_citi_id", x.poster, "poster_name", x.name, "comment", x.text,
                "create_date", x.date, "netabare", x.netabare, "status", x.status,
                "child_comment_info", r == null ? null : obj("comment_id", r.id, "poster_citi_id", r.poster,
                        "poster_name", r.name, "comment", r.text, "create_date", r.date, "status", r.status));
    }

    /** Comments of one status, newest first, from after the cursor id (or from page). */
    JsonObject commentPage(int novel, int status, int cursor, int page, int limit) {
        List<Comment> list = comments.stream().filter(x -> x.novel == novel && x.status == status)
                .sorted(Comparator.comparingInt((Comment x) -> x.id).reversed()).toList();
        int from = cursor > 0 ? (int) list.stream().filter(x -> x.id >= cursor).count() : Math.max(page - 1, 0) * limit;
        return obj("comment_info_list", arr(list.stream().skip(from).limit(limit), x -> obj("comment_info", commentInfo(x))),
                "next_page", list.size() > from + limit);
    }

    Comment myComment(Call c, int id) {
        Account me = me(c);
        return comments.stream().filter(x -> (x.id == id || x.reply != null && x.reply.id == id)
                        && novels.stream().anyMatch(n -> n.id == x.novel && n.owner == me.citi_id))
                .findFirst().orElseThrow(() -> new ApiError(NO_CONTENTS, "コメントが見つかりません。"));
    }

    JsonObject commentList(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        return commentPage(n.id, c.i("disp_kind"), c.i("comment_id"), c.i("page"),
                c.i("limit") > 0 ? c.i("limit") : DEFAULT_LIMIT);
    }

    /** status 1 approve, 2 reject, 3 remove; next_comment: the one comment that now follows the list, left out when none does. */
    JsonObject commentUpdate(Call c) {
        Comment x = myComment(c, c.i("comment_id"));
        int status = c.i("status");
        if (status < APPROVED || status > REMOVE) {
            throw new ApiError(OTHERS, "操作が正しくありません。");
        }
        if (status == REMOVE) {
            comments.remove(x);
        } else {
            x.status = status;
            x.netabare = c.b("netabare") ? 1 : 0;
        }
        JsonObject next = c.o("next_comment");
        int cursor = next == null || !next.has("comment_id") ? 0 : next.get("comment_id").getAsInt();
        JsonObject page = cursor > 0 ? commentPage(x.novel, next.get("disp_kind").getAsInt(), cursor, 1, 1) : null;
        return obj("next_comment", page == null || page.getAsJsonArray("comment_info_list").isEmpty() ? null : page);
    }

    JsonObject commentReply(Call c) {
        Account me = me(c);
        Comment x = myComment(c, c.i("comment_id"));
        if (c.s("comment").isBlank()) {
            throw new ApiError(OTHERS, "返信を入力してください。");
        }
        Comment r = new Comment();
        r.id = seq++;
        r.novel = x.novel;
        r.poster = me.citi_id;
        r.name = me.p_name;
        r.text = c.s("comment");
        r.date = now();
        r.status = APPROVED;
        x.reply = r;
        return obj("update_comment_info", commentInfo(x));
    }

    /** comment_id: the reader's comment or the reply itself. */
    JsonObject replyDelete(Call c) {
        Comment x = myComment(c, c.i("comment_id"));
        if (x.reply == null) {
            throw new ApiError(NO_CONTENTS, "返信が見つかりません。");
        }
        x.reply = null;
        return obj("update_comment_info", commentInfo(x));
    }

    // ---- diary

    List<Article> articlesOf(int citiId) {
        return articles.stream().filter(a -> a.owner == citiId)
                .sorted(Comparator.comparingInt((Article a) -> a.id).reversed()).toList();
    }

    List<DiaryComment> commentsOf(Article a) {
        return diaryComments.stream().filter(k -> k.article == a.id).toList();
    }

    JsonObject articleInfo(Article a) {
        return obj("title", a.title, "body", a.body, "created", a.created,
                "comment_count", String.valueOf(commentsOf(a).size()), "allow_comment", a.allow_comment,
                "article_id", a.id);
    }

    Article article(int id) {
        return articles.stream().filter(a -> a.id == id).findFirst()
                .orElseThrow(() -> new ApiError(NO_CONTENTS, "記事が見つかりません。"));
    }

    Article myArticle(Call c, int id) {
        Article a = article(id);
        if (a.owner != me(c).citi_id) {
            throw new ApiError(NO_CONTENTS, "記事が見つかりません。");
        }
        return a;
    }

    /** citi_id 0: the logged-in author's diary. Pages backwards from last_article_id. */
    JsonObject articleList(Call c) {
        int owner = c.i("citi_id") != 0 ? c.i("citi_id") : me(c).citi_id;
        if (!accounts.containsKey(owner)) {
            return obj("article_list", new JsonArray(), "available", false, "article_count", "0", "next_page", false);
        }
        List<Article> all = articlesOf(owner);
        int last = c.i("last_article_id"), limit = c.i("limit") > 0 ? c.i("limit") : DEFAULT_LIMIT;
        List<Article> rest = all.stream().filter(a -> last <= 0 || a.id < last).toList();
        return obj("article_list", arr(rest.stream().limit(limit), a -> obj("article_info", articleInfo(a))),
                "available", true, "article_count", String.valueOf(all.size()), "next_page", rest.size() > limit);
    }

    private Article setArticle(Call c, Article a) {
        List<String> errors = new ArrayList<>();
        if (c.s("title").isBlank()) {
            errors.add("タイトルを入力してください。");
        }
        if (c.s("body").isBlank()) {
            errors.add("本文を入力してください。");
        }
        fail(errors);
        a.title = c.s("title");
        a.body = c.s("body");
        a.allow_comment = c.b("allow_comment");
        return a;
    }

    JsonObject articleAdd(Call c) {
        Account me = me(c);
        Article a = setArticle(c, new Article());
        a.id = seq++;
        a.owner = me.citi_id;
        a.created = now();
        articles.add(a);
        return new JsonObject();
    }

    JsonObject articleEdit(Call c) {
        setArticle(c, myArticle(c, c.i("article_id")));
        return new JsonObject();
    }

    JsonObject articleDelete(Call c) {
        Article a = myArticle(c, c.i("article_id"));
        articles.remove(a);
        diaryComments.removeIf(k -> k.article == a.id);
        return new JsonObject();
    }

    /** order ASC or DESC by id; pages on from last_comment_id. */
    JsonObject diaryCommentList(Call c) {
        Article a = article(c.i("article_id"));
        boolean asc = "ASC".equalsIgnoreCase(c.s("order"));
        int last = c.i("last_comment_id"), limit = c.i("limit") > 0 ? c.i("limit") : DEFAULT_LIMIT;
        List<DiaryComment> all = commentsOf(a);
        List<DiaryComment> rest = all.stream().filter(k -> last <= 0 || (asc ? k.id > last : k.id < last))
                .sorted(asc ? Comparator.comparingInt((DiaryComment k) -> k.id)
                        : Comparator.comparingInt((DiaryComment k) -> k.id).reversed())
                .toList();
        JsonArray page = arr(rest.stream().limit(limit), k -> {
            Account poster = accounts.get(k.poster);
            return obj("comment_info", obj("comment_id", k.id, "body", k.body, "created", k.created,
                            "is_author", k.poster == a.owner),
                    "user_info", obj("prof_image_url", poster == null ? "" : image(poster.prof_image),
                            "p_name", poster == null ? "" : poster.p_name, "citi_id", k.poster));
        });
        return obj("comment_list", page, "article_info", articleInfo(a), "next_page", rest.size() > limit,
                "comment_count", String.valueOf(all.size()), "post_limit", DIARY_COMMENT_LIMIT);
    }

    JsonObject diaryCommentAdd(Call c) {
        Account me = me(c);
        Article a = article(c.i("article_id"));
        if (!a.allow_comment) {
            throw new ApiError(OTHERS, "この記事にはコメントできません。");
        }
        if (commentsOf(a).size() >= DIARY_COMMENT_LIMIT) {
            throw new ApiError(OTHERS, "コメント数が上限に達しています。");
        }
        if (c.s("body").isBlank()) {
            throw new ApiError(OTHERS, "コメントを入力してください。");
        }
        DiaryComment k = new DiaryComment();
        k.id = seq++;
        k.article = a.id;
        k.poster = me.citi_id;
        k.body = c.s("body");
        k.created = now();
        diaryComments.add(k);
        return new JsonObject();
    }

    /** The poster or the article's author deletes a comment. */
    JsonObject diaryCommentDelete(Call c) {
        Account me = me(c);
        DiaryComment k = diaryComments.stream().filter(x -> x.id == c.i("comment_id")).findFirst().orElse(null);
        Article a = k == null ? null : article(k.article);
        if (k == null || (k.poster != me.citi_id && a.owner != me.citi_id)) {
            throw new ApiError(NO_CONTENTS, "コメントが見つかりません。");
        }
        diaryComments.remove(k);
        return obj("article_info", articleInfo(a), "deleted_comment_id", k.id,
                "comment_count", String.valueOf(commentsOf(a).size()));
    }

    // ---- incentive (from the account's score ledger)

    String masterName(int masterId) {
        JsonObject m = master(masterId);
        return m == null ? "" : m.getAsJsonObject("master_category_info").get("category_name").getAsString();
    }

    /** Points gained on each of the last 7 days, for one score target. */
    JsonObject scoreTarget(Account me, String title, Integer master, Predicate<Score> which) {
        JsonArray days = new JsonArray();
        for (int d = 7; d >= 1; d--) {
            int day = d;
            int sum = me.scores.stream().filter(which).filter(s -> s.days_ago == day && s.score > 0)
                    .mapToInt(s -> s.score).sum();
            days.add(obj("score_info", obj("date", daysAgo(day), "score", sum)));
        }
        return obj("score_target_info", obj("title", title, "score_info_list", days, "master_category_id", master,
                "master_category_name", master == null ? null : masterName(master)));
    }

    /** The total (master_category_id null), then one target per master category scored. */
    JsonObject incentiveReport(Call c) {
        Account me = me(c);
        JsonArray targets = new JsonArray();
        targets.add(scoreTarget(me, "合計", null, s -> true));
        me.scores.stream().map(s -> s.master_category_id).filter(Objects::nonNull).distinct()
                .forEach(m -> targets.add(scoreTarget(me, masterName(m), m, s -> m.equals(s.master_category_id))));
        return obj("score_target_info_list", targets);
    }

    JsonObject incentiveSummary(Call c) {
        Account me = me(c);
        return obj("content_info_list", arr(novelsOf(me.citi_id).stream(), n -> obj("content_info", contentInfo(n),
                        "incentive_info", obj("enabled", publicState(n) == PUBLISHED))),
                "gain_score", String.valueOf(me.scores.stream().mapToInt(s -> s.score).sum()),
                "yesterday_score", String.valueOf(me.scores.stream().filter(s -> s.days_ago == 1 && s.score > 0)
                        .mapToInt(s -> s.score).sum()));
    }

    /** The ledger, newest first, by page; points expire a year after they were gained. */
    JsonObject incentiveHistory(Call c) {
        Account me = me(c);
        int limit = c.i("limit") > 0 ? c.i("limit") : DEFAULT_LIMIT, from = Math.max(c.i("page") - 1, 0) * limit;
        List<Score> list = me.scores.stream().sorted(Comparator.comparingInt(s -> s.days_ago)).toList();
        Score oldest = list.stream().filter(s -> s.score > 0).reduce((a, b) -> b).orElse(null);
        return obj("next_page", list.size() > from + limit,
                "gain_score", String.valueOf(me.scores.stream().mapToInt(s -> s.score).sum()),
                "next_lose_score", oldest == null ? null : String.valueOf(oldest.score),
                "next_lose_time", oldest == null ? null : daysAgo(oldest.days_ago - 365),
                "score_history_info_list", arr(list.stream().skip(from).limit(limit), s -> obj("score_history_info",
                        obj("incentive_pt_info_id", s.score < 0 ? me.scores.indexOf(s) + 1 : null,
                                "date", daysAgo(s.days_ago), "name", s.name, "score", String.valueOf(s.score)))));
    }

    // ---- contest (the one in site-data.json) and publication requests

    JsonObject prizeOrFail() {
        JsonObject p = prize();
        if (p == null) {
            throw new ApiError(PRIZE_NOT_FOUND, "応募受付中のコンテストはありません。");
        }
        return p;
    }

    /** Entries ordered by points, then by id: that order is the rank. */
    String rank(Novel n) {
        List<Novel> entries = novels.stream().filter(x -> x.prize_entry).toList();
        return (entries.indexOf(n) + 1) + "位";
    }

    JsonObject prizeEntryList(Call c) {
        Account me = me(c);
        JsonObject p = prizeOrFail();
        return obj("entry_cont_prize_info", obj("url", url(p.get("url").getAsString()), "term", p.get("term"),
                        "title", p.get("title"), "contract_url", url(p.get("contract_url").getAsString()),
                        "contract_notes", p.get("contract_notes")),
                "content_info_list", arr(novelsOf(me.citi_id).stream(), n -> {
                    // accepted: the novel may be entered; enabled: it is entered
                    boolean open = publicState(n) == PUBLISHED;
                    return obj("content_info", contentInfo(n), "prize_entry_info", obj("enabled", n.prize_entry,
                            "accepted", open, "reason_of_disabled", open ? null : "公開中のエピソードがありません。"));
                }));
    }

    JsonObject prizeEntry(Call c) {
        Novel n = myNovel(c, c.i("citi_cont_id"));
        prizeOrFail();
        if (c.b("enabled") && publicState(n) != PUBLISHED) {
            throw new ApiError(OTHERS, "公開中のエピソードがない作品は応募できません。");
        }
        n.prize_entry = c.b("enabled");
        return new JsonObject();
    }

    JsonObject prizeHistory(Call c) {
        Account me = me(c);
        JsonObject p = prize();
        List<Novel> entered = novelsOf(me.citi_id).stream().filter(n -> n.prize_entry).toList();
        JsonArray history = new JsonArray();
        if (p != null && !entered.isEmpty()) {
            JsonArray contents = arr(entered.stream(), n -> obj("content_info", contentInfo(n), "prize_history_info",
                    obj("point", "0", "rank", rank(n), "prize_type", null, "prize_kind", 0)));
            history.add(obj("year", p.get("year"), "cont_prize_info_list", arr(Stream.of(p), x -> obj("cont_prize_info",
                    obj("title", x.get("title"), "term_month", x.get("term_month"), "content_info_list", contents)))));
        }
        return obj("history_info_list", history);
    }

    JsonObject prizeResults(Call c) {
        Account me = me(c);
        JsonObject p = prizeOrFail();
        return obj("cont_prize_info", obj("title", p.get("title"), "term", p.get("term")),
                "content_info_list", arr(novelsOf(me.citi_id).stream().filter(n -> n.prize_entry),
                        n -> obj("content_info", contentInfo(n), "prize_info", obj("rank", rank(n), "point", "0"))));
    }

    JsonObject prizeSchedule(Call c) {
        JsonObject p = prize();
        return obj("entry_cont_prize_info", p == null ? null : obj("title", p.get("title"),
                        "term_month", p.get("term_month"), "url", url(p.get("url").getAsString())),
                "cont_prize_schedule", arr(Stream.ofNullable(p), x -> obj("cont_prize_info",
                        obj("title", x.get("title"), "term_month", x.get("term_month")))));
    }

    JsonObject publishContentList(Call c) {
        return obj("content_info_list", arr(novelsOf(me(c).citi_id).stream(), n -> {
            String reason = n.publish_requested ? "出版申請済みです。"
                    : publicState(n) != PUBLISHED ? "公開中のエピソードがありません。" : null;
            return obj("content_info", contentInfo(n),
                    "publish_info", obj("enabled", reason == null, "reason_of_disabled", reason));
        }));
    }
}
