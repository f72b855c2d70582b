set -e
npm i -s
I="java -jar /usr/share/java/ivy.jar -warn -types jar aar bundle"
$I -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
$I -dependency org.robolectric android-all 12-robolectric-7732740 -retrieve 'build/[artifact].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
R=
for a in build/lib/*.aar; do
  d=${a%.aar}
  rm -rf $d
  unzip -q $a -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; fi
done
aapt2 compile --dir $C/res -o build/cap.zip
aapt2 compile --dir src/main/res -o build/app.zip
aapt2 link -o build/app.apk -I build/android-all.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java build/gen --extra-packages $P --auto-add-overlay $R -R build/cap.zip -R build/app.zip
rm build/gen/com/lormelio/app/R.java
CP=$(echo build/lib/*.jar build/lib/*/classes.jar | tr ' ' :)
javac -d build/classes -cp $CP $(find src $C/java build/gen -name '*.java')
java -cp build/classes:src/test/resources:$CP org.junit.runner.JUnitCore com.lormelio.app.MainActivityTest
