/*
 * Adds sound-list loading to the free-experience view model, and on creation makes sure the folder
 * holding savePath exists. The fetched list is published through dataUpdate under the key
 * soundList so observers can tell it apart.
 */
package com.talrivel.magicsound.ui.sound

import com.common.frame.bean.DataUpdate
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.ui.experience.FreeExperienceViewModel
import java.io.File

class MagicSoundViewModel(repo: HttpRepository) : FreeExperienceViewModel(repo) {

    init { File(savePath).parentFile?.mkdirs() }

    fun getSoundList() {
        launchRequest({ repo.soundList() }, { dataUpdate.value = DataUpdate("soundList", it) })
    }
}
