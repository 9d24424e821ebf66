package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Replacement for RxHttp's CookieStore (RxHttp is not served by any registry): keeps each host's
 * cookies in a file of the given folder, so they outlive the process.
 */
public class CookieStore implements CookieJar {
    private final File directory;

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = loadForRequest(url);
        for (Cookie cookie : cookies) {
            kept.removeIf(old -> old.name().equals(cookie.name()) && old.path().equals(cookie.path()));
            kept.add(cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : kept) {
            if (cookie.persistent()) {
                lines.add(cookie.toString());
            }
        }
        try {
            if (directory.isDirectory() || directory.mkdirs()) {
                Files.write(file(url).toPath(), lines, StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
            // cookies that can't be written are only not kept
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        try {
            if (file(url).isFile()) {
                for (String line : Files.readAllLines(file(url).toPath(), StandardCharsets.UTF_8)) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                        cookies.add(cookie);
                    }
                }
            }
        } catch (IOException ignored) {
            // unreadable cookies are sent as none
        }
        return cookies;
    }

    private File file(HttpUrl url) {
        return new File(directory, url.host());
    }
}
