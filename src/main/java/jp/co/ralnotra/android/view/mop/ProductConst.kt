package jp.co.ralnotra.android.view.mop

/**
 * These are compile-time constants inlined at each use, so changing a value means recompiling
 * every module that reads it.
 */
object ProductConst {
    // Product CodeList for MiscellaneousDialog

    // no sause
    const val noSauseCode = 708001

    // 持ち帰り用 小袋(外箱のみ)品番：5981
    const val smallPlasticBagProductCode = 5981

    // National Launch Brand - Plastic Bags Item No.：6185, Name：商品持ち帰り用袋
    const val plasticNationalLaunchBagProductCode = 6185

    // 持ち帰り用 レジ袋_LL_新(横長・ネコ)　品番：6276
    const val largeBagProductCode = 6276

    // 持ち帰り用 レジ袋_L_新(横長・ネコ)　品番：6275
    const val smallBagProductCode = 6275

    // donation item 品番：8040
    const val donationProductCode = 8040
}
