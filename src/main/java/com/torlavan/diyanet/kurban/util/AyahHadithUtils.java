/*
 * Returns the fixed entries for the ayah and hadith tabs as fresh lists on each call, so a caller
 * may change its list without touching another's. Each entry passes three strings in order: a
 * source reference, the Arabic text and its Turkish rendering.
 */
package com.torlavan.diyanet.kurban.util;

import com.torlavan.diyanet.kurban.data.model.AyahHadithModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ayahs and hadiths about the sacrifice shown on the two tabs of AyahHadithActivity.
 */
public class AyahHadithUtils {

    public static List<AyahHadithModel> getAyahList() {
        List<AyahHadithModel> list = new ArrayList<>();
        // Entries keep the order in which they are added.
        list.add(new AyahHadithModel("Kevser Suresi, 1-2",
                "إِنَّا أَعْطَيْنَاكَ الْكَوْثَرَ ۝ فَصَلِّ لِرَبِّكَ وَانْحَرْ",
                "Şüphesiz biz sana Kevser'i verdik. Öyleyse Rabbin için namaz kıl ve kurban kes."));
        list.add(new AyahHadithModel("Hac Suresi, 37",
                "لَنْ يَنَالَ اللّٰهَ لُحُومُهَا وَلَا دِمَاؤُهَا وَلٰكِنْ يَنَالُهُ التَّقْوٰى مِنْكُمْ",
                "Onların ne etleri ne de kanları Allah'a ulaşır; O'na ulaşan ancak sizin takvanızdır."));
        list.add(new AyahHadithModel("En'âm Suresi, 162",
                "قُلْ إِنَّ صَلَاتِي وَنُسُكِي وَمَحْيَايَ وَمَمَاتِي لِلّٰهِ رَبِّ الْعَالَمِينَ",
                "De ki: Şüphesiz benim namazım, kurbanım, hayatım ve ölümüm âlemlerin Rabbi Allah içindir."));
        return list;
    }

    public static List<AyahHadithModel> getHadithList() {
        List<AyahHadithModel> list = new ArrayList<>();
        // Built the same way as the ayah list, from a new ArrayList.
        list.add(new AyahHadithModel("İbn Mâce, Edâhî, 2",
                "مَنْ كَانَ لَهُ سَعَةٌ وَلَمْ يُضَحِّ فَلَا يَقْرَبَنَّ مُصَلَّانَا",
                "İmkânı olduğu hâlde kurban kesmeyen, namazgâhımıza yaklaşmasın."));
        list.add(new AyahHadithModel("Buhârî, Edâhî, 1",
                "مَنْ ذَبَحَ بَعْدَ الصَّلَاةِ تَمَّ نُسُكُهُ وَأَصَابَ سُنَّةَ الْمُسْلِمِينَ",
                "Kim bayram namazından sonra keserse kurbanı tamam olmuş ve Müslümanların sünnetine uymuş olur."));
        list.add(new AyahHadithModel("Tirmizî, Edâhî, 1",
                "مَا عَمِلَ آدَمِيٌّ مِنْ عَمَلٍ يَوْمَ النَّحْرِ أَحَبَّ إِلَى اللّٰهِ مِنْ إِهْرَاقِ الدَّمِ",
                "Âdemoğlu kurban bayramı günü, Allah katında kurban kesmekten daha sevimli bir iş yapmamıştır."));
        return list;
    }
}
