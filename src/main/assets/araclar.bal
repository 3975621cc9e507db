# Araçlar (LS_araclar places every view; an indented button lies in the panel above it)
ImageView imageview1
Panel panel1
  Button button3 Harita
Panel panel2
  Button button8 Rakım
Panel panel3
  Button button10 Mesafe
Panel panel4
  Button button4 Radar
Panel panel5
  Button button6 Arazi
Panel panel6
  Button button1 Ses
Panel panel9
  Button button7 Yer
Panel panel10
  Button button9 Liste
Panel panel7
  Button button5 Uydu
Panel panel8
  Button button2 Çekim
