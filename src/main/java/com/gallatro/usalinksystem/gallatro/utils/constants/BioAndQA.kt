/*
 * Models the eight bio questions of a step-by-step input flow as singleton cases. Each case is
 * bound to string resources for its question, page label, title, optional subtitle and toolbar
 * title, and to a navigation destination id. The flow order is Education, Personality,
 * FavoriteMusic, Relax, FavoriteProductBrands, Motivation, ProfessionalExperience, SpecialSkills;
 * next and prev define it, not declaration order. index and screenId follow the same order, and
 * fromScreenId and fromString turn a destination id or a displayed question back into a case.
 */
package com.gallatro.usalinksystem.gallatro.utils.constants

import android.content.Context
import com.gallatro.usalinksystem.gallatro.R
import java.io.Serializable

sealed class BioAndQA(val question: Int) : Serializable {
    /**
     * readResolve returns the existing object after Java deserialization, so a case that was
     * serialized still equals itself under == and still matches the when branches below.
     */
    object Personality : BioAndQA(R.string.id_221131) { private fun readResolve(): Any = Personality }
    object Education : BioAndQA(R.string.what_school_did_you_attend) { private fun readResolve(): Any = Education }
    object FavoriteMusic : BioAndQA(R.string.id_221133) { private fun readResolve(): Any = FavoriteMusic }
    object Relax : BioAndQA(R.string.id_221136) { private fun readResolve(): Any = Relax }
    object FavoriteProductBrands : BioAndQA(R.string.id_221139) { private fun readResolve(): Any = FavoriteProductBrands }
    object Motivation : BioAndQA(R.string.id_221142) { private fun readResolve(): Any = Motivation }
    object ProfessionalExperience : BioAndQA(R.string.id_221145) { private fun readResolve(): Any = ProfessionalExperience }
    object SpecialSkills : BioAndQA(R.string.id_221148) { private fun readResolve(): Any = SpecialSkills }

    companion object {
        // Matches the localized question text, ignoring case and surrounding whitespace.
        fun fromString(question: String, context: Context): BioAndQA? {
            // Branches are tried top to bottom, loading each localized question until one matches,
            // so a lookup makes up to eight getString calls. Text that matches no question in the
            // context's current resources yields null.
            return when (question.lowercase().trim()) {
                context.getString(Education.question).lowercase().trim() -> Education
                context.getString(Personality.question).lowercase().trim() -> Personality
                context.getString(FavoriteMusic.question).lowercase().trim() -> FavoriteMusic
                context.getString(Relax.question).lowercase().trim() -> Relax
                context.getString(FavoriteProductBrands.question).lowercase().trim() -> FavoriteProductBrands
                context.getString(Motivation.question).lowercase().trim() -> Motivation
                context.getString(ProfessionalExperience.question).lowercase().trim() -> ProfessionalExperience
                context.getString(SpecialSkills.question).lowercase().trim() -> SpecialSkills
                else -> null
            }
        }

        /**
         * This never returns null: any id outside the eight fragment destinations falls back to
         * Education, the first step.
         */
        fun fromScreenId(screenId: Int): BioAndQA {
            return when (screenId) {
                R.id.bioInputCommonFragment_1 -> Education
                R.id.bioInputCommonFragment_2 -> Personality
                R.id.bioInputCommonFragment_3 -> FavoriteMusic
                R.id.bioInputCommonFragment_4 -> Relax
                R.id.bioInputCommonFragment_5 -> FavoriteProductBrands
                R.id.bioInputCommonFragment_6 -> Motivation
                R.id.bioInputCommonFragment_7 -> ProfessionalExperience
                R.id.bioInputCommonFragment_8 -> SpecialSkills
                else -> Education
            }
        }
    }

    /**
     * Only SpecialSkills has no next, so it alone is last; likewise only Education has no prev, so
     * it alone is first.
     */
    val isLast: Boolean
        get() = next == null

    val isFirst: Boolean
        get() = prev == null

    val isPersonalityQA: Boolean
        get() = this == Personality

    /**
     * When a case is added, next, prev, index and screenId must stay in step. The compiler flags
     * these exhaustive whens, but not subtitle, fromString or fromScreenId, which end in else.
     */
    val next: BioAndQA?
        get() = when (this) {
            Education -> Personality
            Personality -> FavoriteMusic
            FavoriteMusic -> Relax
            Relax -> FavoriteProductBrands
            FavoriteProductBrands -> Motivation
            Motivation -> ProfessionalExperience
            ProfessionalExperience -> SpecialSkills
            SpecialSkills -> null
        }

    val prev: BioAndQA?
        get() = when (this) {
            Education -> null
            Personality -> Education
            FavoriteMusic -> Personality
            Relax -> FavoriteMusic
            FavoriteProductBrands -> Relax
            Motivation -> FavoriteProductBrands
            ProfessionalExperience -> Motivation
            SpecialSkills -> ProfessionalExperience
        }

    /**
     * For every case except Education, title is the same resource as question.
     */
    val title: Int
        get() = when (this) {
            Education -> R.string.id_221128
            Personality -> R.string.id_221131
            FavoriteMusic -> R.string.id_221133
            Relax -> R.string.id_221136
            FavoriteProductBrands -> R.string.id_221139
            Motivation -> R.string.id_221142
            ProfessionalExperience -> R.string.id_221145
            SpecialSkills -> R.string.id_221148
        }

    /**
     * Only Personality has no subtitle and gets null through else, so callers must handle missing
     * text.
     */
    val subtitle: Int?
        get() = when (this) {
            Education -> R.string.id_221129
            FavoriteMusic -> R.string.id_221134
            Relax -> R.string.id_221137
            FavoriteProductBrands -> R.string.id_221140
            Motivation -> R.string.id_221143
            ProfessionalExperience -> R.string.id_221146
            SpecialSkills -> R.string.id_221149
            else -> null
        }


    val page: Int
        get() = when (this) {
            Education -> R.string.id_221127
            Personality -> R.string.id_221130
            FavoriteMusic -> R.string.id_221132
            Relax -> R.string.id_221135
            FavoriteProductBrands -> R.string.id_221138
            Motivation -> R.string.id_221141
            ProfessionalExperience -> R.string.id_221144
            SpecialSkills -> R.string.id_221147
        }

    /**
     * This is the zero-based position in the next chain, so Education is 0 and SpecialSkills is 7;
     * Relax is three next steps from Education and has index 3.
     */
    val index: Int
        get() = when (this) {
            Education -> 0
            Personality -> 1
            FavoriteMusic -> 2
            Relax -> 3
            FavoriteProductBrands -> 4
            Motivation -> 5
            ProfessionalExperience -> 6
            SpecialSkills -> 7
        }

    /**
     * Destination ids run parallel to index: fragment n is the case at index n − 1, so
     * bioInputCommonFragment_4 is Relax at index 3. fromScreenId inverts this mapping.
     */
    val screenId: Int
        get() = when (this) {
            Education -> R.id.bioInputCommonFragment_1
            Personality -> R.id.bioInputCommonFragment_2
            FavoriteMusic -> R.id.bioInputCommonFragment_3
            Relax -> R.id.bioInputCommonFragment_4
            FavoriteProductBrands -> R.id.bioInputCommonFragment_5
            Motivation -> R.id.bioInputCommonFragment_6
            ProfessionalExperience -> R.id.bioInputCommonFragment_7
            SpecialSkills -> R.id.bioInputCommonFragment_8
        }

    val toolbarTitle: Int
        get() = when (this) {
            Education -> R.string.id_341108
            Personality -> R.string.id_341110
            FavoriteMusic -> R.string.id_341112
            Relax -> R.string.id_341114
            FavoriteProductBrands -> R.string.id_341116
            Motivation -> R.string.id_341118
            ProfessionalExperience -> R.string.id_341120
            SpecialSkills -> R.string.id_341122
        }
}
