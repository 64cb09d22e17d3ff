/*
 * Maps the server's user JSON through Gson: a list of entries, each holding a user_id string.
 */
package galdevex.com.models;

import java.util.ArrayList;

// The logged-in user, as the server sends it
public class User {

    private ArrayList<UserData> user;

    public ArrayList<UserData> getUser() {
        return user;
    }

    public static class UserData {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
