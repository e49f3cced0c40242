/*
 * Holds the LiveData streams of UiState<UserInfo> that the VIP screens observe; each request
 * method gives launchRequest a request block and the stream it belongs to.
 */
package com.zenlazo.learn.app.mine.vip

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.state.UiState

class FreeVipViewModel : BaseViewModel() {

    val userInfoResult = MutableLiveData<UiState<UserInfo>>()

    init {
        // Created and discarded.
        MutableLiveData<UiState<UserInfo>>()
    }

    val inviteResult = MutableLiveData<UiState<UserInfo>>()

    val freeVipResult = MutableLiveData<UiState<UserInfo>>()

    fun invitedByFriend(map: HashMap<String, String>) {
        // The map is forwarded unchanged; InviteFriendFragment observes inviteResult, so this
        // call's results reach that screen rather than userInfoResult.
        launchRequest({ invitedByFriendRequest(map) }, inviteResult)
    }

    /**
     * Asks for the reward of rating the app; the saved user info goes to userInfoResult.
     */
    fun rateApp() {
        launchRequest({
            rateAppRequest(hashMapOf("type" to "rate")).also {
                // User info is saved only on a successful response, and also still hands the whole
                // response to launchRequest either way.
                if (it.isSuccess()) rateAppSaveUser(it.data)
            }
        }, userInfoResult)
    }
}
