/*
 * Defines the AddFeeding GraphQL mutation: its operation name, a fixed hex string, the query text,
 * the variables built from one GrowthInput, and the mappers that turn the response into objects.
 * Reading goes from CreateFeedingDataMapper to CreateFeedingPayloadMapper to
 * CreateFeedingFragmentsMapper, which maps the FeedingData fragment. The marshallers write that
 * same nesting back out, from the outside in. Each response class caches its hashCode and toString
 * in volatile fields after the first call. Instances come from the constructor or from
 * AddFeedingBuilder, and both pass the input through the same check first.
 */
package app.feeding3;

import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.h_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.v.c;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import app.feeding.fragment.FeedingData2;
import app.feeding.fragment.FeedingDataMarshaller;
import app.growth.input.GrowthInput;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AddFeedingMutation implements h_2 {

	public static final j_2 OPERATION_NAME = new j_2() {

		@Override
		public String name() {
			return "AddFeeding";
		}
	};


	public final AddFeedingVariables variables;


	public AddFeedingMutation(GrowthInput input) {
		d_2.a(input, "input == null");
		variables = new AddFeedingVariables(input);
	}


	public static AddFeedingBuilder builder() {
		return new AddFeedingBuilder();
	}


	/**
	 * Returns a constant 64-character hex string that does not depend on the variables, so every
	 * instance gives the same value.
	 */
	@Override
	public String a() {
		return "86ad945da43f3763f03526a6eed06062890126351ed27c53c8b4d43ce3930e58";
	}


	/**
	 * The query takes one non-null CreateNorleRaFeedingInput as $input and selects __typename plus
	 * the FeedingData fragment, whose field list travels in the same string; the RESPONSE_FIELDS
	 * arrays below must name the same fields for the mappers to line up.
	 */
	@Override
	public String c() {
		return "mutation AddFeeding($input: CreateNorleRaFeedingInput!) {\n" +
			"  createNorleRaFeeding(input: $input) {\n" +
			"    __typename\n" +
			"    ...FeedingData\n" +
			"  }\n" +
			"}\n" +
			"fragment FeedingData on NorleRaFeeding {\n" +
			"  __typename\n" +
			"  epochValue\n" +
			"  profileId\n" +
			"  notes\n" +
			"  quantity\n" +
			"  response\n" +
			"  type\n" +
			"  subType\n" +
			"  totalTime\n" +
			"  totalTimeLeft\n" +
			"  totalTimeRight\n" +
			"}";
	}


	/**
	 * Returns the data object as passed in, with no wrapping or conversion.
	 */
	@Override
	public Object a(i_2.a data) {
		return data;
	}


	@Override
	public i_2.b_2 d() {
		return variables;
	}


	/**
	 * A new mapper is made on each call, each with its own payload and fragments mappers.
	 */
	@Override
	public m_2<AddFeedingData> b() {
		return new AddFeedingData.CreateFeedingDataMapper();
	}


	@Override
	public j_2 name() {
		return OPERATION_NAME;
	}


	/**
	 * Holds the single variable both as a typed field and as an insertion-ordered map keyed by its
	 * name; transient keeps the map out of Java serialization.
	 */
	public static final class AddFeedingVariables extends i_2.b_2 {

		public final GrowthInput input;

		public final transient Map<String, Object> valueMap = new LinkedHashMap<>();


		public AddFeedingVariables(GrowthInput input) {
			this.input = input;
			valueMap.put("input", input);
		}

		/**
		 * Emits exactly one entry, named input to match $input in the query text.
		 */
		@Override
		public e a() {
			return new e() {
				@Override
				public void a(f_2 writer) {
					writer.a("input", input.a());
				}
			};
		}


		/**
		 * Read-only view, so callers cannot add or remove variables through it.
		 */
		@Override
		public Map<String, Object> b() {
			return Collections.unmodifiableMap(valueMap);
		}
	}


	public static class AddFeedingData implements i_2.a {

		/**
		 * The true argument marks createNorleRaFeeding as optional, which is why createFeeding may
		 * be null and why marshalling, equals and hashCode test it for null first.
		 */
		public static final ResponseField[] RESPONSE_FIELDS = {
			ResponseField.forObject("createNorleRaFeeding", "createNorleRaFeeding", new c<>(1)
					.a("input", new c<>(2)
						.a("kind", "Variable")
						.a("variableName", "input")
						.a()
					)
					.a()
				, true, Collections.emptyList())
		};


		public final CreateFeedingPayload createFeeding;


		/**
		 * Lazy caches; hashCodeComputed marks the hash as ready instead of testing for zero,
		 * because a computed hash can itself be zero.
		 */
		public volatile String toStringCache;

		public volatile int hashCodeValue;

		public volatile boolean hashCodeComputed;


		public AddFeedingData(CreateFeedingPayload createFeeding) {
			this.createFeeding = createFeeding;
		}


		@Override
		public n_2 a() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					// A null createFeeding is handed to the writer as null instead of calling
					// marshaller() on it.
					writer.a(RESPONSE_FIELDS[0], createFeeding != null
						? createFeeding.marshaller()
						: null
					);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof AddFeedingData) {
				AddFeedingData that = (AddFeedingData) o;
				if(createFeeding == null) {
					return that.createFeeding == null;
				}
				return this.createFeeding.equals(that.createFeeding);
			}
			return false;
		}

		/**
		 * Example: with createFeeding null the result is 1000003 ^ 0 = 1000003; otherwise it is
		 * 1000003 XOR the payload's own hash.
		 */
		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				hashCodeValue = 1000003;
				hashCodeValue ^= createFeeding == null ? 0 : createFeeding.hashCode();
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}


		@Override
		public String toString() {
			if (toStringCache == null) {
				toStringCache = "Data{"
					+ "createNorleRaFeeding=" + createFeeding
					+ "}";
			}
			return toStringCache;
		}


		public static final class CreateFeedingDataMapper implements m_2<AddFeedingData> {

			public final CreateFeedingPayload.CreateFeedingPayloadMapper payloadMapper = new CreateFeedingPayload.CreateFeedingPayloadMapper();

			/**
			 * Reads field 0 with a callback that delegates to payloadMapper, and wraps the result
			 * in a new AddFeedingData.
			 */
			@Override
			public AddFeedingData a(o_2 responseReader) {
				return new AddFeedingData((CreateFeedingPayload) responseReader.a(RESPONSE_FIELDS[0], new o_2.d_2() {
					@Override
					public CreateFeedingPayload a(o_2 reader) {
						return payloadMapper.a(reader);
					}
				}));
			}
		}
	}


	public static class CreateFeedingPayload {

		/**
		 * Entry 0 reads __typename as a string. Entry 1 carries the type condition
		 * NorleRaFeeding, which decides which fragments get mapped.
		 */
		public static final ResponseField[] RESPONSE_FIELDS = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"))
		};

		public final String typename;

		public final CreateFeedingFragments fragments;


		public volatile String toStringCache;

		public volatile int hashCodeValue;

		public volatile boolean hashCodeComputed;


		/**
		 * equals, hashCode and toString below use both fields without null tests, so both
		 * arguments go through the check before being stored.
		 */
		public CreateFeedingPayload(String typename, CreateFeedingFragments fragments) {
			d_2.a(typename, "__typename == null");
			this.typename = typename;
			d_2.a(fragments, "fragments == null");
			this.fragments = fragments;
		}


		/**
		 * Writes __typename first, then lets the fragments write into the same writer, so the
		 * fragment's fields sit beside __typename in one object.
		 */
		public n_2 marshaller() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.a(CreateFeedingPayload.RESPONSE_FIELDS[0], CreateFeedingPayload.this.typename);
					CreateFeedingPayload.this.fragments.marshaller().a(writer);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CreateFeedingPayload) {
				CreateFeedingPayload that = (CreateFeedingPayload) o;
				return this.typename.equals(that.typename)
					&& this.fragments.equals(that.fragments);
			}
			return false;
		}

		/**
		 * Starts at 1000003, XORs the typename hash, multiplies by 1000003 (int overflow wraps),
		 * then XORs the fragments hash, so swapping the two hashes changes the result.
		 */
		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				hashCodeValue = 1000003;
				hashCodeValue ^= typename.hashCode();
				hashCodeValue *= 1000003;
				hashCodeValue ^= fragments.hashCode();
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}


		@Override
		public String toString() {
			if (toStringCache == null) {
				toStringCache = "CreateNorleRaFeeding{"
					+ "__typename=" + typename + ", "
					+ "fragments=" + fragments
					+ "}";
			}
			return toStringCache;
		}


		public static final class CreateFeedingPayloadMapper implements m_2<CreateFeedingPayload> {

			public final CreateFeedingFragments.CreateFeedingFragmentsMapper fragmentsMapper = new CreateFeedingFragments.CreateFeedingFragmentsMapper();


			/**
			 * conditionalType, which comes with the fragment read on field 1, is passed on so the
			 * fragments mapper can decide which fragment applies.
			 */
			@Override
			public CreateFeedingPayload a(o_2 reader) {
				return new CreateFeedingPayload(
					reader.c(RESPONSE_FIELDS[0]),
					(CreateFeedingFragments) reader.a(RESPONSE_FIELDS[1], new o_2.a() {

						@Override
						public CreateFeedingFragments a(String conditionalType, o_2 reader) {
							return fragmentsMapper.a(reader, conditionalType);
						}
					})
				);
			}
		}


		public static class CreateFeedingFragments {

			public final FeedingData2 feedingData;


			public volatile String toStringCache;

			public volatile int hashCodeValue;

			public volatile boolean hashCodeComputed;


			public CreateFeedingFragments(FeedingData2 feedingData) {
				d_2.a(feedingData, "feedingData == null");
				this.feedingData = feedingData;
			}


			public n_2 marshaller() {
				return new n_2() {
					@Override
					public void a(p_2 writer) {
						if (feedingData != null) {
							new FeedingDataMarshaller(feedingData).a(writer);
						}
					}
				};
			}

			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof CreateFeedingFragments) {
					CreateFeedingFragments that = (CreateFeedingFragments) o;
					return this.feedingData.equals(that.feedingData);
				}
				return false;
			}

			@Override
			public int hashCode() {
				if (!hashCodeComputed) {
					hashCodeValue = 1000003;
					hashCodeValue ^= feedingData.hashCode();
					hashCodeComputed = true;
				}
				return hashCodeValue;
			}


			@Override
			public String toString() {
				if (toStringCache == null) {
					toStringCache = "Fragments{"
						+ "feedingData=" + feedingData
						+ "}";
				}
				return toStringCache;
			}


			public static final class CreateFeedingFragmentsMapper implements b_2<CreateFeedingFragments> {

				public final FeedingData2.FeedingDataMapper feedingDataMapper = new FeedingData2.FeedingDataMapper();


				/**
				 * FeedingData is mapped only when conditionalType appears in
				 * FeedingData2.POSSIBLE_TYPES; for any other type feedingData is null, and that
				 * null goes to the check below and then to the constructor.
				 */
				public CreateFeedingFragments a(o_2 reader, String conditionalType) {
					FeedingData2 feedingData = FeedingData2.POSSIBLE_TYPES.contains(conditionalType)
						? this.feedingDataMapper.a(reader)
						: null;
					d_2.a(feedingData, "feedingData == null");
					return new CreateFeedingFragments(
						feedingData
					);
				}
			}
		}
	}


	/**
	 * setInput may be called repeatedly and the last value wins; build() checks the input, and the
	 * mutation constructor checks it again.
	 */
	public static final class AddFeedingBuilder {

		public GrowthInput input;


		public AddFeedingBuilder setInput(GrowthInput input) {
			this.input = input;
			return this;
		}


		public AddFeedingMutation build() {
			d_2.a(input, "input == null");
			return new AddFeedingMutation(input);
		}
	}
}
