// Stand-in for com.sendbird.android.User (Sendbird Chat SDK v3, not served here).
package com.sendbird.android;

/**
 * Unlike the SDK's User, it keeps no metadata or connection status.
 */
public class User {

    private final String userId;
    private String nickname;
    private String profileUrl;

    User(String userId) {
        this.userId = userId;
        this.nickname = "";
        this.profileUrl = "";
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    void update(String nickname, String profileUrl) {
        if (nickname != null) {
            this.nickname = nickname;
        }
        if (profileUrl != null) {
            this.profileUrl = profileUrl;
        }
    }
}
