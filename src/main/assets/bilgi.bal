# Bilgi (LS_bilgi places every view)
ImageView imageview1
Label label1 Yükseklik Ölçer: bulunduğunuz yerin rakımını ve konumunu gösterir.
Button button6 Paylaş
Button button5 Puanla
Button button4 Gizlilik
Button button2 Geri
Button button3 Çıkış
