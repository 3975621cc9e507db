# GPS araçları (LS_aracgps places every view)
ImageView imageview1
Panel panel1
Panel panel2
Panel panel3
Panel panel4
Panel panel6
Panel panel7
Panel panel8
Label label1 GPS konumu
Button button3 Terazi
Button button8 Pusula
Button button1 Kronometre
Button button6 Gündoğumu
Button button10 Rakım
Button button2 Enlem
Button button5 Boylam
EditText edittext1
EditText edittext2
