# Yükseklik (LS_yukseklik1 places every view; an indented view lies in the panel above it)
Panel panel6
Panel panel3
  ImageView imageview2
Panel panel7
Panel panel4
  ImageView imageview1
Panel panel2
Panel panel5
  ImageView imageview3
Panel panel1
Panel agau
Panel simpleprogressbar1
EditText edittext1
Label label6 Rakım
Label label4 metre
Label label1 Enlem
Label label8 -
Label label7 Boylam
Label label2 -
Label label3 Enlem
Label label9 ◆
EditText edittext2
Label label5 Boylam
EditText edittext3
