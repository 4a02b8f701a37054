/*
 * Parser state reached after an RPar is shifted onto a stack whose top reads Expression, Not, In,
 * LPar, a list of expressions, RPar. Each overridden visit method unwinds five links, passes the
 * six nodes to the factory's is in source order, and hands the result to the state beneath the
 * Expression through visitRelationalExpressionOfAny. The lookahead is then replayed on the state
 * that call returns. Only end of input, the "as" token, Or, And and Comma are overridden here,
 * five lookaheads against the eleven in StateRPar36.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic nesting encodes all six stack entries, so each getPrev() below is typed without
 * casts; the innermost ? extends State is whatever lay under the left-hand expression.
 */
public class StateRPar37 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>>> {
        public StateRPar37(SelectRules factory, RPar value, StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> prev) {
          // prev is the entry holding the list of expressions; the static type is the only
          // guarantee that LPar, In, Not and an Expression follow it in that order.
          super(factory, value, prev);
        }

        @Override
        public State visitEnd(End token) throws UnexpectedInputException {
            // s1 is the expression list, s2 the LPar, s3 the In, s4 the Not, s5 the left-hand
            // Expression, and s6 the state under all of them, where the goto happens.
            StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s1 = getPrev();
            StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
            StackState<Not, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
            StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
            State s6 = s5.getPrev();

            // Worked trace: with the stack [s6, a, not, in, (, [b, c], )] and end of input, is(a,
            // not, in, (, [b, c], )) yields r, s6.visitRelationalExpressionOfAny(r) returns S, and
            // S.visitEnd(token) finishes the parse from there.
            return s6.visitRelationalExpressionOfAny(getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
                    .visitEnd(token);
        }

        @Override
        public State visitToken(@Named("as") Token val) throws UnexpectedInputException {
            StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s1 = getPrev();
            StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
            StackState<Not, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
            StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
            State s6 = s5.getPrev();

            // Identical reduction; the "as" token is replayed with visitToken so the state below
            // sees the same token kind.
            return s6.visitRelationalExpressionOfAny(getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitToken(val);
        }

        @Override
        public State visitOr(Or val) throws UnexpectedInputException {
            StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s1 = getPrev();
            StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
            StackState<Not, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
            StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
            State s6 = s5.getPrev();

            // Or after the closing parenthesis ends the relational expression before the
            // disjunction is handled by the state below.
            return s6.visitRelationalExpressionOfAny(getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitOr(val);
        }

        @Override
        public State visitAnd(And val) throws UnexpectedInputException {
            StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s1 = getPrev();
            StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
            StackState<Not, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
            StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
            State s6 = s5.getPrev();

            // Same as the Or case, with And forwarded.
            return s6.visitRelationalExpressionOfAny(getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitAnd(val);
        }

        @Override
        public State visitComma(Comma val) throws UnexpectedInputException {
            StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s1 = getPrev();
            StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
            StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
            StackState<Not, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
            StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
            State s6 = s5.getPrev();

            // A Comma also reduces first, so the relational expression is complete before the
            // comma is processed.
            return s6.visitRelationalExpressionOfAny(getFactory().is(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitComma(val);
        }

        /**
         * Returns the six reduced nodes in the same order as the is call.
         */
        public List<Object> stack() {
          StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> s1 = getPrev();
          StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> s2 = s1.getPrev();
          StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> s3 = s2.getPrev();
          StackState<Not, StackState<Expression<?>, ? extends State>> s4 = s3.getPrev();
          StackState<Expression<?>, ? extends State> s5 = s4.getPrev();
          // Same unwinding as the visit methods but without s6; the six nodes are listed left-hand
          // expression first and the closing parenthesis last, and the list cannot grow or shrink.
          return Arrays.asList(s5.getNode(), s4.getNode(), s3.getNode(), s2.getNode(), s1.getNode(), getNode());
        }
      }
