package com.talrivel.magicsound.ui.sound

import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.ui.experience.FreeExperienceViewModel

class MagicSoundViewModel(repo: HttpRepository) : FreeExperienceViewModel(repo) {

    fun getSoundList() {
        launchRequest({ repo.soundList() }, { dataUpdate.value = DataUpdate("soundList", it) })
    }
}
