# Çevrimiçi harita (no designer script, so the bounds are given in percent)
anywheresoftware.b4a.objects.MapFragmentWrapper mapfragment1 @0,0,100,100
Panel panel1 @0,0,100,10
Button button1 @2,1,30,8 Uydu
Button button7 @2,1,30,8 Harita
Button button2 @68,1,30,8 Kaydet
