/*
 * Parser state reached once a closing parenthesis has been shifted on top of a token, an opening
 * parenthesis and an expression, so the stack top reads Token, LPar, Expression, RPar. Every
 * overridden visit method makes the same reduction. It walks three links down the typed stack
 * chain and hands the four nodes, bottom to top, to the factory's is4. The built expression goes
 * to the state under the Token through visitAtomicExpressionOfAny. The state returned from that
 * call then receives the same lookahead, so the reduction does not drop the symbol that triggered
 * it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic arguments mirror the stack layout, so each getPrev() returns the exact type
 * of the entry below; only the outermost ? extends State is left open, because any state may lie
 * under the reduced span.
 */
public class StateRPar36 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
    public StateRPar36(SelectRules factory, RPar value, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
      // Apart from the static type, nothing here guarantees that prev's own chain holds an LPar
      // and then a Token.
      super(factory, value, prev);
    }

    @Override
    public State visitEnd(End token) throws UnexpectedInputException {
        // Unwinding order: s1 is the Expression entry, s2 the LPar, s3 the Token, and s4 the state
        // below all four, where parsing resumes after the reduction.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
        StackState<Token, ? extends State> s3 = s2.getPrev();
        State s4 = s3.getPrev();

        // Reduce first, then re-dispatch: is4 gets (Token, LPar, Expression, RPar) in source
        // order, and s4 returns the state to move to for that atomic expression. The end marker is
        // replayed on that state, not on this one.
        return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
                .visitEnd(token);
    }

    @Override
    public State visitToken(@Named("as") Token val) throws UnexpectedInputException {
            // Worked trace for the token named "as": with the stack [s4, t, (, e, )], is4(t, (, e,
            // )) yields x, s4.visitAtomicExpressionOfAny(x) yields some state S, and
            // S.visitToken(val) decides what "as" means next.
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitToken(val);
    }

    @Override
    public State visitOr(Or val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            // The lookahead plays no part in building the node; it only chooses which visit method
            // is replayed afterwards, here visitOr.
            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitOr(val);
    }

    @Override
    public State visitAnd(And val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            // Same four-node reduction; the And lookahead is forwarded unchanged.
            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitAnd(val);
    }

    @Override
    public State visitComma(Comma val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            // A Comma after the parenthesis also closes the atomic expression before the comma is
            // handled below.
            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitComma(val);
    }

    @Override
    public State visitPlus(Plus val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            // Arithmetic lookaheads (Plus here, and Minus, Star and Sl below) all reduce the
            // parenthesised span first, so the operator combines with the finished atomic
            // expression rather than with its inner parts.
            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitPlus(val);
    }

    @Override
    public State visitMinus(Minus val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitMinus(val);
    }

    @Override
    public State visitStar(Star val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitStar(val);
    }

    @Override
    public State visitSl(Sl val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitSl(val);
    }

    @Override
    public State visitToken$(@Named("%") Token val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitToken$(val);
    }

    @Override
    public State visitDot(Dot val) throws UnexpectedInputException {
            StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
            StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
            StackState<Token, ? extends State> s3 = s2.getPrev();
            State s4 = s3.getPrev();

            // A Dot lookahead also reduces first, so the dot applies to the whole atomic
            // expression built by is4.
            return s4.visitAtomicExpressionOfAny(getFactory().is4(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
            .visitDot(val);
    }

    /**
     * Returns the four nodes this state covers, bottom to top, in the same order they are passed
     * to is4.
     */
    public List<Object> stack() {
      // Reads the same three links as the visit methods but stops before s4, because the state
      // under the span is not one of the reduced nodes; the returned list is fixed-size, as
      // Arrays.asList makes it.
      StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
      StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
      StackState<Token, ? extends State> s3 = s2.getPrev();

      return Arrays.asList(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
    }
  }
