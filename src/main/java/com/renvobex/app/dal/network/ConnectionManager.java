/*
 * Static helpers around the SendBird chat connection. login connects with a user id and, on
 * success, records the connection and id in USER, pushes the display name, notifies the caller and
 * registers SMPController. addConnectionManagementHandler installs a reconnect listener under an
 * id and also acts on the current state: it reports an open connection at once or reconnects a
 * closed one using the id stored by login. SMPController.register runs after each successful
 * connect or reconnect on these paths. The logout helpers only disconnect.
 */
package com.renvobex.app.dal.network;

import android.util.Log;

import com.sendbird.android.SendBird;
import com.renvobex.app.sendbirdgroupchannel.SMPController;
import com.renvobex.app.utils.app.USER;

/**
 * Class to manage the connection with SendBird server.
 */
public class ConnectionManager {


    /**
     * Reads the flag stored by login, not SendBird's live connection state.
     */
    public static boolean isLogin() {
        return USER.getConnected();
    }

    public static void login(final String userId, final SendBird.ConnectHandler handler) {


        SendBird.connect(userId, (user, e) -> {

            // On failure the caller still gets onConnected with the error, and the USER flag and
            // id are left unchanged.
            if (e != null) {    // Error.
                e.printStackTrace();
                if (handler != null) {
                    handler.onConnected(user, e);
                }
                return;
            }

            // The user id is stored here so that a later reconnect from the CLOSED branch can
            // connect as the same user.
            USER.setConnected(true);
            USER.setSendBirdUserId(user.getUserId());

            // The name update runs on its own; its errors are only printed, and the caller is
            // notified below without waiting for it.
            SendBird.updateCurrentUserInfo(USER.getFullName(), null, e1 -> {

                if (e1 != null) {
                    e1.printStackTrace();
                }

            });

            if (handler != null) {
                handler.onConnected(user, e);
            }

            Log.i("JSendbird", "Sendbird Connected -> User: " + user.getUserId());

            SMPController.getInstance().register();

        });

    }


    /**
     * Adds the {@link SendBird.ConnectionHandler} to notify when reconnect is started or successed.
     */
    public static void addConnectionManagementHandler(String handlerID, final ConnectionManagementHandler handler) {
        // Keyed by handlerID, so removeConnectionManagementHandler with the same id detaches it. A
        // reconnect success reports true, which separates it from the immediate reports below.
        SendBird.addConnectionHandler(handlerID, new SendBird.ConnectionHandler() {
            @Override
            public void onReconnectStarted() {

                Log.i("JSendbird", "Sendbird ReconnectStarted");

            }

            @Override
            public void onReconnectSucceeded() {

                if (handler != null) {
                    handler.onConnected(true);
                }

                Log.i("JSendbird", "Sendbird ReconnectStarted");

                SMPController.getInstance().register();

            }

            @Override
            public void onReconnectFailed() {

                Log.i("JSendbird", "Sendbird ReconnectFailed");

            }
        });

        // The listener only covers later reconnects, so the current state is handled here too. For
        // any state other than OPEN or CLOSED, nothing runs until the listener fires.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            if (handler != null) {
                handler.onConnected(false);
            }

            SMPController.getInstance().register();

        } else if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {

            SendBird.connect(USER.getSendBirdUserId(), (user, e) -> {

                // A failed reconnect here is dropped silently, and the handler is not called.
                if (e != null) {
                    return;
                }

                if (handler != null) {
                    handler.onConnected(false);
                }


                Log.i("JSendbird", "Connected After Closed -> User: " + user.getUserId() + " -> Status: " + SendBird.getConnectionState());

                SMPController.getInstance().register();

            });


        }


    }

    /**
     * reconnect is true when called from onReconnectSucceeded, and false when the connection was
     * already open or was just reopened from CLOSED.
     */
    public interface ConnectionManagementHandler {
        void onConnected(boolean reconnect);
    }

    /**
     * Disconnects from SendBird server.
     */

    public static void disConnectUser() {

        // The caller gets no completion callback; only a debug line is logged.
        SendBird.disconnect(() -> Log.d("JSendbird", "User Discounted"));

    }

    /**
     * Disconnects from SendBird server.
     *
     */
    public static void logout(final SendBird.DisconnectHandler clearHandler) {
        // The optional handler runs once the SendBird disconnect completes.
        SendBird.disconnect(() -> {
            if (clearHandler != null) {
                clearHandler.onDisconnected();
            }
        });
    }

    /**
     * Remove the {@link com.sendbird.android.SendBird.ConnectionHandler} to notify when reconnect is started or successed.
     */
    public static void removeConnectionManagementHandler(String handlerID) {
        SendBird.removeConnectionHandler(handlerID);
    }
}
