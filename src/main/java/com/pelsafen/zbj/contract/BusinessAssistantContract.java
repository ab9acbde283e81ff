/*
 * View and presenter for a message list: the presenter loads all messages for a Criteria, fetches
 * one message by user and id, and asks for unread reminders for a user.
 */
package com.pelsafen.zbj.contract;

import com.pelsafen.library.presenter.BasePresenter;
import com.pelsafen.library.view.BaseView;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MessageListDTO;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;

public interface BusinessAssistantContract {

    interface  View extends BaseView<Presenter>{

        void displayAllInformation(MessageListDTO all);
        void displayNewMessage(MessageNoRead messageNoRead);
    }

    interface  Presenter extends BasePresenter{
        /**
         * Supplies the user id that the view passes back into getAndRead and getMessageRemind.
         */
        String getUserId();

        void loadAll(Criteria criteria);

        /**
         * Takes both the user id and the message id.
         */
        void getAndRead(String userId, String id);

        void getMessageRemind(String userId);
    }

}
