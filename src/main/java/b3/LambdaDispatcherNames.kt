package b3

/** kotlin's NoWhenBranchMatchedException (R8's b3.e_2: an exhaustive when's else). */
typealias e_2 = kotlin.NoWhenBranchMatchedException
