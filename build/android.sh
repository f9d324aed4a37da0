#!/usr/bin/env bash
# Android part of the Maven build (run in generate-sources, see pom.xml):
# unpacks the AARs onto the class paths, remaps bga-refreshlayout to androidx, makes R and the
# resource package with Debian's aapt, writes Robolectric's test config, and generates ButterKnife
# binders for the classes that have @BindView/@OnClick but no checked-in _ViewBinding.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/generated-sources/butterknife" "$t/aarx"

res_args=() packages=()
unpack() { # $1 aar, $2 class output folder
  local name; name=$(basename "$1" .aar); local d=$t/aarx/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$1" -d "$d"
    if [[ $name == bga-refreshlayout* ]]; then
      printf '%s\n' 'rule android.support.v7.widget.** androidx.recyclerview.widget.@1' \
        'rule android.support.v4.view.ViewCompat androidx.core.view.ViewCompat' \
        'rule android.support.v4.view.** androidx.viewpager.widget.@1' \
        'rule android.support.v4.app.** androidx.fragment.app.@1' \
        'rule android.support.annotation.** androidx.annotation.@1' \
        'rule android.databinding.** androidx.databinding.@1' > "$d/rules.txt"
      java -jar "$t"/tools/jarjar-1.3.jar process "$d/rules.txt" "$d/classes.jar" "$d/remapped.jar"
      mv "$d/remapped.jar" "$d/classes.jar"
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in "$t"/aar/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aar/test/*.aar; do unpack "$a" "$t/test-aar-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.ixtano.cargo.activity
PROPS

# Binders for the classes in the build that have bindings but no checked-in _ViewBinding.
files=()
while IFS= read -r f; do
  [ -f "${f%.java}_ViewBinding.java" ] && continue
  grep -q "/$(basename "$f")</exclude>" "$base/pom.xml" && continue
  files+=("$f")
done < <(grep -rlE '@(BindView|OnClick)\b' "$base/src/main/java" | grep -v '_ViewBinding.java$' | sort)
if [ ${#files[@]} -gt 0 ]; then
  rm -rf "$t/generated-sources/butterknife"; mkdir -p "$t/generated-sources/butterknife" "$t/bk-classes"
  opens=()
  for p in code comp file main model parser processing tree util; do
    opens+=("-J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED")
  done
  javac "${opens[@]}" -proc:only -implicit:none -nowarn -encoding UTF-8 \
    -processorpath "$(ls "$t"/tools/*.jar | grep -v jarjar | tr '\n' ':')" \
    -cp "$(cat "$t/classpath.txt"):$t/classes" \
    -sourcepath "$base/src/main/java:$t/generated-sources/r:$base/stubs/android" \
    -d "$t/bk-classes" -s "$t/generated-sources/butterknife" "${files[@]}" > "$t/butterknife.log" 2>&1 || true
  for f in "${files[@]}"; do
    n=$(basename "${f%.java}")
    if ! find "$t/generated-sources/butterknife" -name "${n}_ViewBinding.java" | grep -q .; then
      echo "no binder was generated for $n:"; cat "$t/butterknife.log"; exit 1
    fi
  done
fi
