// Stand-in for the site's server: the web pages the app opens in its WebViews, in plain HTML.
// Their links carry the native:// commands the app's WebViews handle.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static stubs.server.Site.esc;

final class Pages {

    private final Site site;

    Pages(Site site) {
        this.site = site;
    }

    /** The page at that path, or null when there is none. */
    byte[] page(String path, Call c) {
        String html = html(path, c);
        return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
    }

    private String html(String path, Call c) {
        JsonObject fixed = site.data.getAsJsonObject("pages").getAsJsonObject(path);
        if (fixed != null) {
            return doc(fixed.get("title").getAsString(), "<p>" + esc(fixed.get("text").getAsString()) + "</p>");
        }
        String[] part = path.split("/");
        if (path.matches("api/reminder/(\\d+/?)?")) {
            return reminder(c, part.length > 2 ? Integer.parseInt(part[2]) : 0);
        }
        if (path.matches("api/adminCont/storyImageList/\\d+/\\d+/?")) {
            return storyImages(c, Integer.parseInt(part[3]));
        }
        if (path.matches("api/adminCont/publishEntryFirst/\\d+/?")) {
            return publishEntry(c, Integer.parseInt(part[3]));
        }
        if (path.matches("api/incentive/mailReissue/\\d+/?")) {
            return mailReissue(c, Integer.parseInt(part[3]));
        }
        if (path.matches("api/topix/(detail|manageDetail)/\\d+/?")) {
            return topic(part[2].equals("detail") ? "topics" : "manage_topics", part[3]);
        }
        switch (path) {
            case "api/incentive/payeeInfo/":
                return payee(c);
            case "api/app_inquiry/index":
            case "api/app_inquiry/simple/":
                return inquiry(c);
            case "mypage/unregister/":
                return unregister(c);
            default:
                return null;
        }
    }

    static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** A page that hands a command straight to the app. */
    static String command(String url) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                + esc(url) + "\"></head><body><a href=\"" + esc(url) + "\">OK</a></body></html>";
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String field(String label, String name, String value) {
        return "<p><label>" + esc(label) + "<br><input name=\"" + name + "\" value=\"" + esc(value) + "\"></label></p>";
    }

    /** Sends a key to reset the password; the app's native://inputCode opens the reset screen. */
    private String reminder(Call c, int citiId) {
        String email = c.s("email").trim();
        if (!email.isEmpty()) {
            Site.Account a = site.byEmail(email);
            if (a != null) {
                site.mail(a.email, new Site.Key(a.citi_id, null), "パスワード再設定の確認コード");
            }
            // the same answer either way: the page tells no one which addresses are registered
            return doc("パスワード再設定", "<p>" + esc(email) + " 宛てに確認コードを送りました。</p>"
                    + "<p><a href=\"native://inputCode\">確認コードを入力する</a></p>");
        }
        Site.Account known = site.accounts.get(citiId);
        return doc("パスワード再設定", "<form method=\"post\">"
                + field("登録したメールアドレス", "email", known == null ? "" : known.email)
                + "<p><button type=\"submit\">確認コードを送る</button></p></form>"
                + "<p><a href=\"native://inputCode\">確認コードをお持ちの方</a></p>");
    }

    private Site.Novel myNovel(Site.Account me, int citiContId) {
        return site.novels.stream().filter(n -> n.id == citiContId && n.owner == me.citi_id).findFirst().orElse(null);
    }

    /** Story images of a novel: select one (native://selectImage), add one (native://addImage). */
    private String storyImages(Call c, int citiContId) {
        Site.Account me = site.session(c);
        if (me == null) {
            return command("native://loginError?message=" + enc("ログインしてください。"));
        }
        Site.Novel n = myNovel(me, citiContId);
        if (n == null) {
            return command("native://showError?message=" + enc("作品が見つかりません。"));
        }
        StringBuilder body = new StringBuilder("<script>"
                + "function clearSelection(){document.querySelectorAll('.selected')"
                + ".forEach(function(e){e.classList.remove('selected');});}"
                + "function removeImage(id){var e=document.getElementById('image-'+id);if(e){e.remove();}}"
                + "</script><style>.selected img{outline:4px solid #1565C0}</style>"
                + "<p><a href=\"native://addImage\">画像を追加する</a></p>");
        if (n.storyImages.isEmpty()) {
            body.append("<p>画像はまだありません。</p>");
        }
        for (String id : n.storyImages) {
            body.append("<p id=\"image-").append(id).append("\"><a href=\"native://selectImage?story_image_tag=")
                    .append(id).append("&amp;using=").append(site.imageUsed(n, id) ? 1 : 0)
                    .append("\" onclick=\"clearSelection();this.classList.add('selected')\"><img src=\"")
                    .append(site.image(id)).append("\" width=\"160\"></a><br>[image:").append(id).append("]</p>");
        }
        return doc("ストーリー画像", body.toString());
    }

    /** The e-book publication request form of one novel. */
    private String publishEntry(Call c, int citiContId) {
        Site.Account me = site.session(c);
        if (me == null) {
            return command("native://backToPUblishEntryTopWithLogin?" + enc("ログインしてください。"));
        }
        Site.Novel n = myNovel(me, citiContId);
        if (n == null) {
            return command("native://showError?" + enc("作品が見つかりません。"));
        }
        if (c.b("agree")) {
            n.publish_requested = true;
            return doc("出版申請", "<p>「" + esc(n.title) + "」の出版申請を受け付けました。</p>"
                    + "<p><a href=\"native://closeWebview\">閉じる</a></p>");
        }
        return doc("出版申請", "<p>「" + esc(n.title) + "」の電子書籍化を申請します。</p><form method=\"post\">"
                + "<p><label><input type=\"checkbox\" name=\"agree\" value=\"1\">申請規約に同意する</label></p>"
                + "<p><button type=\"submit\">申請する</button></p></form>");
    }

    /** Where the author's incentive is paid to. */
    private String payee(Call c) {
        Site.Account me = site.session(c);
        if (me == null) {
            return command("native://showErrorWithBackToIncentiveTop?" + enc("ログインしてください。"));
        }
        if (!c.s("name").isBlank() && !c.s("bank").isBlank() && !c.s("account").isBlank()) {
            me.payee = Site.obj("name", c.s("name"), "bank", c.s("bank"), "account", c.s("account"));
            return doc("振込先情報", "<p>振込先を登録しました。</p>"
                    + "<p><a href=\"native://backToIncentiveTop\">インセンティブに戻る</a></p>");
        }
        JsonObject p = me.payee == null ? new JsonObject() : me.payee;
        return doc("振込先情報", "<form method=\"post\">" + field("口座名義", "name", value(p, "name"))
                + field("銀行名・支店名", "bank", value(p, "bank")) + field("口座番号", "account", value(p, "account"))
                + "<p><button type=\"submit\">登録する</button></p></form>");
    }

    /** Sends again the mail of one point exchange (a used line of the ledger, numbered from 1). */
    private String mailReissue(Call c, int id) {
        Site.Account me = site.session(c);
        if (me == null) {
            return command("native://showError?" + enc("ログインしてください。"));
        }
        Site.Score s = id >= 1 && id <= me.scores.size() ? me.scores.get(id - 1) : null;
        if (s == null || s.score >= 0) {
            return command("native://showError?" + enc("交換の履歴が見つかりません。"));
        }
        if (c.b("send")) {
            site.mails.put(me.email, "ポイント交換のお知らせ: " + s.name + " " + (-s.score) + "pt");
            return doc("交換メールの再送", "<p>" + esc(me.email) + " 宛てに交換メールを再送しました。</p>"
                    + "<p><a href=\"native://closeWebview\">閉じる</a></p>");
        }
        String payee = me.payee == null ? "未登録" : value(me.payee, "bank") + " " + value(me.payee, "name");
        return doc("交換メールの再送", "<p>" + esc(s.name) + "（" + (-s.score) + "pt）の交換メールを "
                + esc(me.email) + " 宛てに再送します。</p><p>振込先：" + esc(payee) + "</p>"
                + "<p><a href=\"native://payee-info\">振込先を変更する</a></p><form method=\"post\">"
                + "<input type=\"hidden\" name=\"send\" value=\"1\"><p><button type=\"submit\">再送する</button></p></form>");
    }

    private static String value(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? "" : e.getAsString();
    }

    private String inquiry(Call c) {
        if (!c.s("message").isBlank()) {
            site.inquiries.add(Site.obj("email", c.s("email"), "app_index", c.s("app_index"), "message", c.s("message")));
            return doc("お問い合わせ", "<p>お問い合わせを受け付けました。</p>"
                    + "<p><a href=\"native://closeWebview\">閉じる</a></p>");
        }
        Site.Account me = site.session(c);
        return doc("お問い合わせ", "<form method=\"post\">" + field("メールアドレス", "email", me == null ? "" : me.email)
                + "<input type=\"hidden\" name=\"app_index\" value=\"" + esc(c.s("app_index")) + "\">"
                + "<p><label>お問い合わせ内容<br><textarea name=\"message\"></textarea></label></p>"
                + "<p><button type=\"submit\">送信する</button></p></form>");
    }

    private String topic(String key, String no) {
        for (JsonElement e : site.data.getAsJsonArray(key)) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("no").getAsString().equals(no)) {
                return doc(t.get("text").getAsString(), "<p>" + esc(t.get("up_time").getAsString()) + "</p><p>"
                        + esc(t.get("detail").getAsString()) + "</p>");
            }
        }
        return null;
    }

    /** The web site's page that removes an account. */
    private String unregister(Call c) {
        String error = "";
        if (!c.s("email").isBlank()) {
            Site.Account a = site.byEmail(c.s("email"));
            if (a != null && a.password.equals(c.s("password"))) {
                site.unregister(a);
                return doc("退会", "<p>退会しました。ご利用ありがとうございました。</p>");
            }
            error = "<p>メールアドレスまたはパスワードが正しくありません。</p>";
        }
        return doc("退会", error + "<p>退会すると作品と日記はすべて削除されます。</p><form method=\"post\">"
                + field("メールアドレス", "email", c.s("email"))
                + "<p><label>パスワード<br><input type=\"password\" name=\"password\"></label></p>"
                + "<p><button type=\"submit\">退会する</button></p></form>");
    }
}
