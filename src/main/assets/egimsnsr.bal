# Eğim sensörü (LS_egimsnsr places every view)
Panel lc1
Panel bc1
Label label1 Eğim
Label label2 0°
Label label3 Yön
