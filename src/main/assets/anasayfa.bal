# Ana sayfa (LS_anasayfa places every view)
Panel panel1
Panel panel2
Panel panel3
Button button5 Rakım
Button button7 Ağ
Button button8 Araçlar
Button button6 Aç
Button button3 Uydu
Label label1 Konum kapalı
Label label5 Bugün
Label label3 bağlantı bekleniyor..
Label label8 ◆
Label label6 En
Label label9 ◆
Label label4 bekleniyor..
Label label7 Boy
Label label2 Konum bilgisi
Button button1 Bilgi
Button button2 Çıkış
