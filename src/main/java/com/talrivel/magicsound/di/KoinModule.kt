/*
 * Declares the Koin dependency-injection setup. It registers view model factories, binds the
 * network layer as singletons, and groups both modules in one list. The view models that take an
 * argument resolve it through get(), which Koin infers from the constructor's parameter type, so
 * those definitions need the repository module loaded too.
 */
package com.talrivel.magicsound.di

import com.common.frame.base.BaseViewModel
import com.talrivel.magicsound.http.HttpApi
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.http.RetrofitHelper
import com.talrivel.magicsound.ui.collect.MyCollectViewModel
import com.talrivel.magicsound.ui.collect.MyMakeViewModel
import com.talrivel.magicsound.ui.experience.ExperienceViewModel
import com.talrivel.magicsound.ui.experience.FreeExperienceViewModel
import com.talrivel.magicsound.ui.feedback.FeedbackViewModel
import com.talrivel.magicsound.ui.file.ImportFileViewModel
import com.talrivel.magicsound.ui.guide.WelcomeModel
import com.talrivel.magicsound.ui.home.HomeViewModel
import com.talrivel.magicsound.ui.info.UserInfoViewModel
import com.talrivel.magicsound.ui.login.LoginViewModel
import com.talrivel.magicsound.ui.main.MainModel
import com.talrivel.magicsound.ui.my.MyViewModel
import com.talrivel.magicsound.ui.search.SearchViewModel
import com.talrivel.magicsound.ui.setting.SettingViewModel
import com.talrivel.magicsound.ui.sound.MagicSoundViewModel
import com.talrivel.magicsound.ui.vip.VipViewModel
import com.talrivel.magicsound.ui.voice.VoicePacketDetailViewModel
import com.talrivel.magicsound.ui.voice.VoicePacketViewModel
import com.talrivel.magicsound.ui.word.WordSoundViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin's viewModel definitions build instances through the Android ViewModel machinery, so an
 * instance is kept for its owner across configuration changes rather than created on every lookup.
 */
val viewModelModule = module {
    viewModel { BaseViewModel() }
    viewModel { LoginViewModel(get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { MainModel(get()) }
    viewModel { MyViewModel(get()) }
    viewModel { VipViewModel(get()) }
    viewModel { WelcomeModel(get()) }
    viewModel { MagicSoundViewModel(get()) }
    viewModel { UserInfoViewModel(get()) }
    viewModel { VoicePacketViewModel(get()) }
    viewModel { MyCollectViewModel(get()) }
    viewModel { VoicePacketDetailViewModel(get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel { MyMakeViewModel(get()) }
    // This definition takes no argument, so it resolves without the repository module.
    viewModel { ImportFileViewModel() }
    viewModel { FreeExperienceViewModel(get()) }
    viewModel { SettingViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { WordSoundViewModel(get()) }
    viewModel { ExperienceViewModel(get()) }
}


val repositoryModule = module {
    // The single is created lazily on first request, which is when RetrofitHelper.httpApi is read.
    // The explicit type argument binds it as HttpApi.
    single<HttpApi> { RetrofitHelper.httpApi }
    // get() here receives the HttpApi singleton from the line above.
    single { HttpRepository(get()) }
}

/**
 * Loading this list loads both modules together, which lets every get() above resolve.
 */
val appModule = listOf(
    viewModelModule,
    repositoryModule
)
